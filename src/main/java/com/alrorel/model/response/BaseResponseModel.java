package com.alrorel.model.response;

import e.b.b.x.c_2;

import java.util.List;

public class BaseResponseModel {

    @c_2(value = "success")
    public boolean success;

    @c_2(value = "message")
    public String message;

    @c_2(value = "errors")
    public ErrorDetails errors;

    /**
     * A null message or errors is printed as the text null.
     */
    @Override
    public String toString() {
        return "BaseResponseModel{" +
                ", success=" + success +
                ", message='" + message + '\'' +
                ", errors=" + errors +
                '}';
    }

    public static class ErrorDetails {
        @c_2(value = "rating")
        public List<String> ratings;
    }
}
