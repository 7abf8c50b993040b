package com.alrorel.model;

import com.alrorel.modules.network.response.AboutResponse;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Each public getter and setter forwards to a short overridden method that touches the field, so a
 * field change needs both layers kept in step.
 */
public class SessionEntity extends RealmObject implements io.realm.i_2 {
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
    private float latitude;
    private float longitude;
    private String category;

    /**
     * Returns null for null input. About-screen data is stored in session-named fields: version
     * goes to id, about to subtitle, the service-terms title and text to venue and room, and the
     * app-usage title and text to speakerName and company.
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
        // Address, city, country, building, phone and image land in role, photoUrl, website,
        // twitter, location and category, in that order.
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
    public SessionEntity() {
    }

    public String getSubtitle() {
        return u();
    }

    public void setSubtitle(String subtitle) {
        s(subtitle);
    }

    public String getRole() {
        return n();
    }

    public void setRole(String role) {
        i(role);
    }

    public String getCompany() {
        return I();
    }

    public void setCompany(String company) {
        m(company);
    }

    public String getSpeakerName() {
        return N();
    }

    public void setSpeakerName(String speakerName) {
        e(speakerName);
    }

    public String getTwitter() {
        return F();
    }

    public void setTwitter(String twitter) {
        k(twitter);
    }

    public String getPhotoUrl() {
        return G();
    }

    public void setPhotoUrl(String photoUrl) {
        g(photoUrl);
    }

    public String getWebsite() {
        return r();
    }

    public void setWebsite(String website) {
        y(website);
    }

    public int getId() {
        return a();
    }

    public String getCategory() {
        return b();
    }

    public void setCategory(String category) {
        c(category);
    }

    /**
     * y() reads latitude, but y(String) writes website.
     */
    public float getLatitude() {
        return y();
    }

    /**
     * c is overloaded: c(float) writes latitude, c(String) writes category and c() reads title, so
     * the argument type picks the field.
     */
    public void setLatitude(float latitude) {
        c(latitude);
    }

    public float getLongitude() {
        return E();
    }

    /**
     * e() reads location, but e(String) writes speakerName.
     */
    public String getLocation() {
        return e();
    }

    public String getRoom() {
        return h();
    }

    public String getVenue() {
        return H();
    }

    public String getTitle() {
        return c();
    }

    /**
     * id has no short setter, so setIdField is its only writer.
     */
    public void setId(int id) {
        setIdField(id);
    }

    public void setLocation(String location) {
        a(location);
    }

    public void setRoom(String room) {
        z(room);
    }

    public void setVenue(String venue) {
        l(venue);
    }

    public void setTitle(String title) {
        b(title);
    }

    /**
     * b(float) writes longitude, while b(String) writes title and b() reads category.
     */
    public void setLongitude(float longitude) {
        b(longitude);
    }

    @Override
    public String u() {
        return subtitle;
    }

    @Override
    public void s(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String n() {
        return role;
    }

    @Override
    public void i(String role) {
        this.role = role;
    }

    @Override
    public String I() {
        return company;
    }

    @Override
    public void m(String company) {
        this.company = company;
    }

    @Override
    public String N() {
        return speakerName;
    }

    @Override
    public void e(String speakerName) {
        this.speakerName = speakerName;
    }

    @Override
    public String F() {
        return twitter;
    }

    @Override
    public void k(String twitter) {
        this.twitter = twitter;
    }

    @Override
    public String G() {
        return photoUrl;
    }

    @Override
    public void g(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    @Override
    public String r() {
        return website;
    }

    @Override
    public void y(String website) {
        this.website = website;
    }

    @Override
    public int a() {
        return id;
    }

    @Override
    public String b() {
        return category;
    }

    @Override
    public void c(String category) {
        this.category = category;
    }

    @Override
    public float y() {
        return latitude;
    }

    @Override
    public void c(float l) {
        latitude = l;
    }

    @Override
    public float E() {
        return longitude;
    }

    @Override
    public String e() {
        return location;
    }

    @Override
    public String h() {
        return room;
    }

    @Override
    public void z(String room) {
        this.room = room;
    }

    @Override
    public String H() {
        return venue;
    }

    @Override
    public void l(String venue) {
        this.venue = venue;
    }

    @Override
    public String c() {
        return title;
    }

    @Override
    public void b(String title) {
        this.title = title;
    }

    @Override
    public void a(String location) {
        this.location = location;
    }

    @Override
    public void b(float l) {
        longitude = l;
    }

    public void setIdField(int id) {
        this.id = id;
    }
}
