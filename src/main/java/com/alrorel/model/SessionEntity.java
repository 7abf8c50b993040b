/*
 * Stores one record in Realm, keyed by the int id, with text fields, a latitude and a longitude as
 * floats, and a category. fromDto builds an unmanaged instance from a network AboutData object by
 * copying fifteen of its values into the fifteen fields here through the public setters. The
 * public getters and setters go through the realmGet$/realmSet$ methods, except id, which setId
 * writes through setIdField. fromDto returns null for null input and copies values as they are, so
 * null strings stay null.
 */
package com.alrorel.model;

import com.alrorel.modules.network.response.AboutResponse;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Each public getter and setter forwards to a realmGet$/realmSet$ method that touches the field, so
 * a field change needs both layers kept in step.
 */
public class SessionEntity extends RealmObject implements io.realm.com_alrorel_model_SessionEntityRealmProxyInterface {
    /**
     * Realm allows only one stored object per primary key, so the value fromDto takes from
     * AboutData.version decides which row a saved entity maps to.
     */
    @PrimaryKey
    private int id;
    private String title;
    private String subtitle;

    private String venue;
    private String room;
    private String speakerName;
    private String company;
    private String role;
    private String photoUrl;
    private String website;
    private String twitter;
    private String location;
    /**
     * The coordinates are kept as floats, so they have single precision only.
     */
    private float latitude;
    private float longitude;
    private String category;

    /**
     * The result is unmanaged and belongs to no Realm until a caller saves it. Each target field
     * takes the AboutData value on the same line, so this pairing fixes what each getter returns.
     * For example, getPhotoUrl returns whatever was in city.
     */
    public static SessionEntity fromDto(AboutResponse.AboutData aboutData) {
        if (aboutData == null) {
            return null;
        }

        SessionEntity sessionEntity = new SessionEntity();
        sessionEntity.setId(aboutData.version);
        sessionEntity.setTitle(aboutData.title);
        sessionEntity.setSubtitle(aboutData.about);
        sessionEntity.setVenue(aboutData.serviceTermsTitle);
        sessionEntity.setRoom(aboutData.serviceTerms);
        sessionEntity.setSpeakerName(aboutData.appUsageTitle);
        sessionEntity.setCompany(aboutData.appUsage);
        sessionEntity.setRole(aboutData.address);
        sessionEntity.setPhotoUrl(aboutData.city);
        sessionEntity.setWebsite(aboutData.country);
        sessionEntity.setTwitter(aboutData.building);
        sessionEntity.setLocation(aboutData.phone);
        sessionEntity.setLatitude(aboutData.latitude);
        sessionEntity.setLongitude(aboutData.longitude);
        sessionEntity.setCategory(aboutData.image);

        return sessionEntity;
    }
    /**
     * Realm needs a public no-argument constructor to create instances, and fromDto uses it too.
     */
    public SessionEntity() {
    }

    public String getSubtitle() {
        return realmGet$subtitle();
    }

    public void setSubtitle(String subtitle) {
        realmSet$subtitle(subtitle);
    }

    public String getRole() {
        return realmGet$role();
    }

    public void setRole(String role) {
        realmSet$role(role);
    }

    public String getCompany() {
        return realmGet$company();
    }

    public void setCompany(String company) {
        realmSet$company(company);
    }

    public String getSpeakerName() {
        return realmGet$speakerName();
    }

    public void setSpeakerName(String speakerName) {
        realmSet$speakerName(speakerName);
    }

    public String getTwitter() {
        return realmGet$twitter();
    }

    public void setTwitter(String twitter) {
        realmSet$twitter(twitter);
    }

    public String getPhotoUrl() {
        return realmGet$photoUrl();
    }

    public void setPhotoUrl(String photoUrl) {
        realmSet$photoUrl(photoUrl);
    }

    public String getWebsite() {
        return realmGet$website();
    }

    public void setWebsite(String website) {
        realmSet$website(website);
    }

    public int getId() {
        return realmGet$id();
    }

    public String getCategory() {
        return realmGet$category();
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    /**
     * Returns the stored float, which is 0 when it was never set, as Java's default for a float
     * field.
     */
    public float getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(float latitude) {
        realmSet$latitude(latitude);
    }

    public float getLongitude() {
        return realmGet$longitude();
    }

    public String getLocation() {
        return realmGet$location();
    }

    public String getRoom() {
        return realmGet$room();
    }

    public String getVenue() {
        return realmGet$venue();
    }

    public String getTitle() {
        return realmGet$title();
    }

    /**
     * id has no realmSet$ method, so setIdField is its only writer.
     */
    public void setId(int id) {
        setIdField(id);
    }

    public void setLocation(String location) {
        realmSet$location(location);
    }

    public void setRoom(String room) {
        realmSet$room(room);
    }

    public void setVenue(String venue) {
        realmSet$venue(venue);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public void setLongitude(float longitude) {
        realmSet$longitude(longitude);
    }

    /**
     * These realmGet$/realmSet$ methods implement the Realm proxy interface. On this instance each
     * one reads or writes only its own field.
     */
    @Override
    public String realmGet$subtitle() {
        return subtitle;
    }

    @Override
    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String realmGet$role() {
        return role;
    }

    @Override
    public void realmSet$role(String role) {
        this.role = role;
    }

    @Override
    public String realmGet$company() {
        return company;
    }

    @Override
    public void realmSet$company(String company) {
        this.company = company;
    }

    @Override
    public String realmGet$speakerName() {
        return speakerName;
    }

    @Override
    public void realmSet$speakerName(String speakerName) {
        this.speakerName = speakerName;
    }

    @Override
    public String realmGet$twitter() {
        return twitter;
    }

    @Override
    public void realmSet$twitter(String twitter) {
        this.twitter = twitter;
    }

    @Override
    public String realmGet$photoUrl() {
        return photoUrl;
    }

    @Override
    public void realmSet$photoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    @Override
    public String realmGet$website() {
        return website;
    }

    @Override
    public void realmSet$website(String website) {
        this.website = website;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public float realmGet$latitude() {
        return latitude;
    }

    @Override
    public void realmSet$latitude(float latitude) {
        this.latitude = latitude;
    }

    @Override
    public float realmGet$longitude() {
        return longitude;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public String realmGet$room() {
        return room;
    }

    @Override
    public void realmSet$room(String room) {
        this.room = room;
    }

    @Override
    public String realmGet$venue() {
        return venue;
    }

    @Override
    public void realmSet$venue(String venue) {
        this.venue = venue;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public void realmSet$longitude(float longitude) {
        this.longitude = longitude;
    }

    /**
     * Writes id straight to the field with no range check, so 0 and negative values are stored as
     * given.
     */
    public void setIdField(int id) {
        this.id = id;
    }
}
