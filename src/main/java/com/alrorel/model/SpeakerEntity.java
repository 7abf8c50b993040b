/*
 * Stores one speaker in Realm, keyed by the int id, with the same fourteen values as the plain
 * Speaker. fromSpeaker copies a Speaker into a new unmanaged entity through the public setters,
 * and Speaker.fromEntity reads it back through the getters. A field added to one class therefore
 * has to be added to the other class and to both converters. Every field except id has a public
 * getter and setter; id is read through getId and written through setId.
 */
package com.alrorel.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_alrorel_model_SpeakerEntityRealmProxyInterface;

/**
 * Stored copy of Speaker; each public accessor forwards to a realmGet$/realmSet$ method, and only
 * those methods touch the fields.
 */
public class SpeakerEntity extends RealmObject  implements com_alrorel_model_SpeakerEntityRealmProxyInterface{

    /**
     * Returns null for null input, and the result belongs to no Realm yet. Each Speaker field goes
     * into the entity field of the same name without change, so null and "" stay distinct here
     * even though Speaker.equals treats them alike.
     */
    public static SpeakerEntity fromSpeaker(Speaker speaker) {
        if (speaker == null) {
            return null;
        }

        SpeakerEntity speakerEntity = new SpeakerEntity();
        // id is set first through setId, and as the primary key it decides which Realm row this
        // entity matches once it is saved.
        speakerEntity.setId(speaker.id);
        speakerEntity.setName(speaker.name);
        speakerEntity.setBiography(speaker.biography);
        speakerEntity.setEmail(speaker.email);
        speakerEntity.setPhone(speaker.phone);
        speakerEntity.setFax(speaker.fax);
        speakerEntity.setCompany(speaker.company);
        speakerEntity.setUrlFacebook(speaker.urlFacebook);
        speakerEntity.setUrlTwitter(speaker.urlTwitter);
        speakerEntity.setUrlLinkedin(speaker.urlLinkedin);
        speakerEntity.setUrlXing(speaker.urlXing);
        speakerEntity.setUrlGoogle(speaker.urlGoogle);
        speakerEntity.setStatus(speaker.status);
        speakerEntity.setImage(speaker.image);

        return speakerEntity;
    }

    /**
     * Realm allows only one stored speaker per id.
     */
    @PrimaryKey
    private int id;
    private String name;
    private String biography;
    private String email;
    private String phone;
    private String fax;
    private String company;
    private String urlFacebook;
    private String urlTwitter;
    private String urlLinkedin;
    private String urlGoogle;
    private String urlXing;
    /**
     * Holds Speaker's status code as it was given, with 0 as the default when it was never set.
     */
    private int status;
    private String image;

    /**
     * Realm needs a public no-argument constructor, and fromSpeaker uses it as well.
     */
    public SpeakerEntity() {
    }

    public String getBiography() {
        return realmGet$biography();
    }

    public void setBiography(String biography) {
        realmSet$biography(biography);
    }

    public String getCompany() {
        return realmGet$company();
    }

    public void setCompany(String company) {
        realmSet$company(company);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getFax() {
        return realmGet$fax();
    }

    public void setFax(String fax) {
        realmSet$fax(fax);
    }

    /**
     * Returns the image string as fromSpeaker stored it. Speaker.equals compares image with plain
     * equals, unlike the other strings.
     */
    public String getImage() {
        return realmGet$image();
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public int getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public String getUrlFacebook() {
        return realmGet$urlFacebook();
    }

    public void setUrlFacebook(String urlFacebook) {
        realmSet$urlFacebook(urlFacebook);
    }

    public String getUrlGoogle() {
        return realmGet$urlGoogle();
    }

    public void setUrlGoogle(String urlGoogle) {
        realmSet$urlGoogle(urlGoogle);
    }

    public String getUrlLinkedin() {
        return realmGet$urlLinkedin();
    }

    public void setUrlLinkedin(String urlLinkedin) {
        realmSet$urlLinkedin(urlLinkedin);
    }

    public String getUrlTwitter() {
        return realmGet$urlTwitter();
    }

    public void setUrlTwitter(String urlTwitter) {
        realmSet$urlTwitter(urlTwitter);
    }

    public String getUrlXing() {
        return realmGet$urlXing();
    }

    public void setUrlXing(String urlXing) {
        realmSet$urlXing(urlXing);
    }

    /**
     * These realmGet$/realmSet$ methods implement the Realm proxy interface. On this instance each
     * one reads or writes only its own field, and the order they appear in does not matter.
     */
    @Override
    public String realmGet$biography() {
        return biography;
    }

    @Override
    public void realmSet$biography(String biography) {
        this.biography = biography;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public String realmGet$urlLinkedin() {
        return urlLinkedin;
    }

    @Override
    public void realmSet$urlLinkedin(String urlLinkedin) {
        this.urlLinkedin = urlLinkedin;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public String realmGet$urlFacebook() {
        return urlFacebook;
    }

    @Override
    public void realmSet$urlFacebook(String urlFacebook) {
        this.urlFacebook = urlFacebook;
    }

    @Override
    public String realmGet$urlGoogle() {
        return urlGoogle;
    }

    @Override
    public void realmSet$urlGoogle(String urlGoogle) {
        this.urlGoogle = urlGoogle;
    }

    @Override
    public String realmGet$urlXing() {
        return urlXing;
    }

    @Override
    public void realmSet$urlXing(String urlXing) {
        this.urlXing = urlXing;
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
    public String realmGet$urlTwitter() {
        return urlTwitter;
    }

    @Override
    public void realmSet$urlTwitter(String urlTwitter) {
        this.urlTwitter = urlTwitter;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public String realmGet$fax() {
        return fax;
    }

    @Override
    public void realmSet$fax(String fax) {
        this.fax = fax;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    /**
     * id has no realmSet$ method, so setIdField is its only writer.
     */
    public void setId(int id) {
        setIdField(id);
    }

    /**
     * Writes the primary-key field directly with no check, so 0 and negative ids are stored as
     * given.
     */
    public void setIdField(int id) {
        this.id = id;
    }
}
