/*
 * The common JSON envelope that Gson reads: a success flag, a message, and an optional errors
 * object whose "rating" array becomes the messages list. toString prints all three.
 */
package com.alrorel.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseResponseModel {

    @SerializedName(value = "success")
    public boolean success;

    @SerializedName(value = "message")
    public String message;

    @SerializedName(value = "errors")
    public ErrorDetails errors;

    @Override
    public String toString() {
        return "BaseResponseModel{" +
                ", success=" + success +
                ", message='" + message + '\'' +
                ", errors=" + errors +
                '}';
    }

    public static class ErrorDetails {
        @SerializedName(value = "rating")
        public List<String> messages;
    }
}
