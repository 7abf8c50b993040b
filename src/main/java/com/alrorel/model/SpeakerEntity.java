package com.alrorel.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.w;

/**
 * Stored copy of Speaker; each public accessor forwards to a short overridden method, and only
 * those methods touch the fields.
 */
public class SpeakerEntity extends RealmObject  implements w{

    /**
     * A null speaker gives null; every field, including id and status, is copied across.
     */
    public static SpeakerEntity fromSpeaker(Speaker speaker) {
        if (speaker == null) {
            return null;
        }

        SpeakerEntity speakerEntity = new SpeakerEntity();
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
    private int status;
    private String image;

    public SpeakerEntity() {
    }

    public String getBiography() {
        return w();
    }

    public void setBiography(String biography) {
        h(biography);
    }

    public String getCompany() {
        return C();
    }

    public void setCompany(String company) {
        u(company);
    }

    public String getEmail() {
        return k();
    }

    public void setEmail(String email) {
        x(email);
    }

    public String getFax() {
        return l();
    }

    /**
     * w(String) writes fax, while w() reads biography.
     */
    public void setFax(String fax) {
        w(fax);
    }

    public String getImage() {
        return b();
    }

    public void setImage(String image) {
        c(image);
    }

    public int getId() {
        return a();
    }

    public String getName() {
        return M();
    }

    public void setName(String name) {
        p(name);
    }

    /**
     * e() reads phone here, unlike SessionEntity, where e() reads location.
     */
    public String getPhone() {
        return e();
    }

    /**
     * a(String) writes phone, while a() reads id.
     */
    public void setPhone(String phone) {
        a(phone);
    }

    public int getStatus() {
        return q();
    }

    /**
     * c(int) writes status, while c(String) writes image, so the argument type decides which field
     * changes.
     */
    public void setStatus(int status) {
        c(status);
    }

    public String getUrlFacebook() {
        return f();
    }

    public void setUrlFacebook(String urlFacebook) {
        d(urlFacebook);
    }

    public String getUrlGoogle() {
        return D();
    }

    public void setUrlGoogle(String urlGoogle) {
        j(urlGoogle);
    }

    public String getUrlLinkedin() {
        return s();
    }

    /**
     * v(String) writes urlLinkedin, while v() reads urlXing.
     */
    public void setUrlLinkedin(String urlLinkedin) {
        v(urlLinkedin);
    }

    public String getUrlTwitter() {
        return J();
    }

    public void setUrlTwitter(String urlTwitter) {
        n(urlTwitter);
    }

    public String getUrlXing() {
        return v();
    }

    public void setUrlXing(String urlXing) {
        A(urlXing);
    }

    @Override
    public String w() {
        return biography;
    }

    @Override
    public void h(String biography) {
        this.biography = biography;
    }

    @Override
    public void c(String image) {
        this.image = image;
    }

    @Override
    public String s() {
        return urlLinkedin;
    }

    @Override
    public void v(String urlLinkedin) {
        this.urlLinkedin = urlLinkedin;
    }

    @Override
    public int a() {
        return id;
    }

    @Override
    public String M() {
        return name;
    }

    @Override
    public void p(String name) {
        this.name = name;
    }

    @Override
    public String e() {
        return phone;
    }

    @Override
    public void a(String phone) {
        this.phone = phone;
    }

    @Override
    public int q() {
        return status;
    }

    @Override
    public void c(int status) {
        this.status = status;
    }

    @Override
    public String f() {
        return urlFacebook;
    }

    @Override
    public void d(String urlFacebook) {
        this.urlFacebook = urlFacebook;
    }

    @Override
    public String D() {
        return urlGoogle;
    }

    @Override
    public void j(String urlGoogle) {
        this.urlGoogle = urlGoogle;
    }

    @Override
    public String v() {
        return urlXing;
    }

    @Override
    public void A(String urlXing) {
        this.urlXing = urlXing;
    }

    @Override
    public String C() {
        return company;
    }

    @Override
    public void u(String company) {
        this.company = company;
    }

    @Override
    public String J() {
        return urlTwitter;
    }

    @Override
    public void n(String urlTwitter) {
        this.urlTwitter = urlTwitter;
    }

    @Override
    public String k() {
        return email;
    }

    @Override
    public void x(String email) {
        this.email = email;
    }

    @Override
    public String l() {
        return fax;
    }

    @Override
    public void w(String fax) {
        this.fax = fax;
    }

    @Override
    public String b() {
        return image;
    }

    /**
     * id has no short setter, so setIdField is its only writer.
     */
    public void setId(int id) {
        setIdField(id);
    }

    public void setIdField(int id) {
        this.id = id;
    }
}
