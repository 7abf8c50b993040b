/*
 * Gson reads the conference information answer into a data object whose fields each name their
 * JSON key. fromEntity rebuilds the same shape from a stored SessionEntity, mapping each of the
 * entity's columns to one field.
 */
package com.alrorel.modules.network.response;

import com.alrorel.model.SessionEntity;
import com.google.gson.annotations.SerializedName;

/**
 * The conference information route's answer.
 */
public class AboutResponse {

    /**
     * Stays null when the answer has no data key, so reading data.version would then throw
     * NullPointerException.
     */
    @SerializedName("data")
    public AboutData data;

    /**
     * Gson fills this through its implicit no-argument constructor. A key missing from the answer
     * therefore leaves its String field null, and leaves version, latitude or longitude at 0.
     */
    public static class AboutData {
        @SerializedName("version")
        public int version;
        @SerializedName("title")
        public String title;
        @SerializedName("about")
        public String about;
        @SerializedName("service_terms_title")
        public String serviceTermsTitle;
        @SerializedName("service_terms")
        public String serviceTerms;
        @SerializedName("app_usage_title")
        public String appUsageTitle;
        @SerializedName("app_usage")
        public String appUsage;
        @SerializedName("address")
        public String address;
        @SerializedName("city")
        public String city;
        @SerializedName("country")
        public String country;
        @SerializedName("building")
        public String building;
        @SerializedName("phone")
        public String phone;
        @SerializedName("latitude")
        public float latitude;
        @SerializedName("longitude")
        public float longitude;
        @SerializedName("image")
        public String image;

        /**
         * The inverse of SessionEntity.fromDto: reads each value back from the field it was stored in.
         */
        public static AboutData fromEntity(SessionEntity entity) {
            // A null entity gives null rather than an empty object.
            if (entity == null) {
                return null;
            }
            AboutData data = new AboutData();
            // The column names do not match the field meanings. For example, the venue column
            // holds serviceTermsTitle and the category column holds image.
            data.version = entity.getId();
            data.title = entity.getTitle();
            data.about = entity.getSubtitle();
            data.serviceTermsTitle = entity.getVenue();
            data.serviceTerms = entity.getRoom();
            data.appUsageTitle = entity.getSpeakerName();
            data.appUsage = entity.getCompany();
            data.address = entity.getRole();
            data.city = entity.getPhotoUrl();
            data.country = entity.getWebsite();
            data.building = entity.getTwitter();
            data.phone = entity.getLocation();
            data.latitude = entity.getLatitude();
            data.longitude = entity.getLongitude();
            data.image = entity.getCategory();
            return data;
        }
    }
}
