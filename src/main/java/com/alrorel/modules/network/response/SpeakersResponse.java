/*
 * Gson's view of the speakers answer, with the speaker list at response.items. Either level is
 * null if its key is absent.
 */
package com.alrorel.modules.network.response;

import com.alrorel.model.Speaker;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpeakersResponse {

    @SerializedName("response")
    public Speakers response;

    public static class Speakers {
        @SerializedName("items")
        public List<Speaker> items;
    }
}
