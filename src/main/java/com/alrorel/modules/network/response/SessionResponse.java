/*
 * Gson's view of a single-talk answer, where the talk sits under the "response" key.
 */
package com.alrorel.modules.network.response;

import com.alrorel.model.Session;
import com.google.gson.annotations.SerializedName;

public class SessionResponse {

    @SerializedName("response")
    public Session response;
}
