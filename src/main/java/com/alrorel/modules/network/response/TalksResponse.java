/*
 * Gson's view of the talk list answer, read as response.sessions. A missing key leaves that level
 * null.
 */
package com.alrorel.modules.network.response;

import com.alrorel.model.Session;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalksResponse {

    @SerializedName("response")
    public Talks response;

    public static class Talks {
        @SerializedName("sessions")
        public List<Session> sessions;
    }
}
