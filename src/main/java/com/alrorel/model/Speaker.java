/*
 * Holds one speaker as read from JSON by Gson: an id, a status code, and text fields for name,
 * biography, contact data, company, social-profile URLs and an image. fromEntity copies a stored
 * SpeakerEntity into this plain form through its getters, and SpeakerEntity.fromSpeaker goes the
 * other way, so the two field lists must stay in step. The object also travels between Android
 * components as a Parcelable, written and read in one fixed order. equals treats null and empty
 * alike for every string except image, and hashCode gives both a hash of 0.
 */
package com.alrorel.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class Speaker implements Parcelable {
    /**
     * Returns null for a null entity, so the caller gets null back rather than an exception. The
     * new Speaker holds the values the getters return at this moment, so later changes to the
     * entity do not reach it.
     */
    public static Speaker fromEntity(SpeakerEntity speakerEntity) {
        if (speakerEntity == null) {
            return null;
        }
        Speaker speaker = new Speaker();
        speaker.id = speakerEntity.getId();
        speaker.name = speakerEntity.getName();
        speaker.biography = speakerEntity.getBiography();
        speaker.email = speakerEntity.getEmail();
        speaker.phone = speakerEntity.getPhone();
        speaker.fax = speakerEntity.getFax();
        speaker.company = speakerEntity.getCompany();
        speaker.urlFacebook = speakerEntity.getUrlFacebook();
        speaker.urlTwitter = speakerEntity.getUrlTwitter();
        speaker.urlLinkedin = speakerEntity.getUrlLinkedin();
        speaker.urlXing = speakerEntity.getUrlXing();
        speaker.urlGoogle = speakerEntity.getUrlGoogle();
        speaker.status = speakerEntity.getStatus();
        speaker.image = speakerEntity.getImage();
        return speaker;
    }

    @SerializedName(value = "id")
    public int id;

    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "biography")
    public String biography;

    @SerializedName(value = "email")
    public String email;

    @SerializedName(value = "phone")
    public String phone;

    @SerializedName(value = "fax")
    public String fax;

    @SerializedName(value = "company")
    public String company;

    @SerializedName(value = "url_facebook")
    public String urlFacebook;

    @SerializedName(value = "url_twitter")
    public String urlTwitter;

    @SerializedName(value = "url_linkedin")
    public String urlLinkedin;

    @SerializedName(value = "url_xing")
    public String urlXing;

    @SerializedName(value = "url_google")
    public String urlGoogle;

    /**
     * Gson leaves status at 0 when the key is absent, and equals and hashCode treat 0 like any
     * other code.
     */
    @SerializedName(value = "status")
    public int status;

    @SerializedName(value = "image")
    public String image;

    /**
     * fromEntity uses this no-argument constructor, and Gson can use it too.
     */
    public Speaker() {}

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This is an exact class match, so a subclass instance never equals a Speaker, even with
        // the same fields.
        if (obj == null || Speaker.class != obj.getClass()) {
            return false;
        }
        Speaker speaker = (Speaker) obj;
        // id, phone, fax and status are checked first, then the rest, and the first mismatch
        // returns false at once.
        if (id != speaker.id) {
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            if (!TextUtils.isEmpty(speaker.phone)) {
                return false;
            }
        } else if (!phone.equals(speaker.phone)) {
            return false;
        }
        if (TextUtils.isEmpty(fax)) {
            if (!TextUtils.isEmpty(speaker.fax)) {
                return false;
            }
        } else if (!fax.equals(speaker.fax)) {
            return false;
        }
        if (status != speaker.status) {
            return false;
        }

        // For example, two speakers that both have id 5 and status 1, one with name null and the
        // other with name "", pass this check and go on to biography.
        if (TextUtils.isEmpty(name)) {
            if (!TextUtils.isEmpty(speaker.name)) {
                return false;
            }
        } else if (!name.equals(speaker.name)) {
            return false;
        }

        if (TextUtils.isEmpty(biography)) {
            if (!TextUtils.isEmpty(speaker.biography)) {
                return false;
            }
        } else if (!biography.equals(speaker.biography)) {
            return false;
        }

        if (TextUtils.isEmpty(email)) {
            if (!TextUtils.isEmpty(speaker.email)) {
                return false;
            }
        } else if (!email.equals(speaker.email)) {
            return false;
        }

        if (TextUtils.isEmpty(company)) {
            if (!TextUtils.isEmpty(speaker.company)) {
                return false;
            }
        } else if (!company.equals(speaker.company)) {
            return false;
        }

        if (TextUtils.isEmpty(urlFacebook)) {
            if (!TextUtils.isEmpty(speaker.urlFacebook)) {
                return false;
            }
        } else if (!urlFacebook.equals(speaker.urlFacebook)) {
            return false;
        }

        if (TextUtils.isEmpty(urlTwitter)) {
            if (!TextUtils.isEmpty(speaker.urlTwitter)) {
                return false;
            }
        } else if (!urlTwitter.equals(speaker.urlTwitter)) {
            return false;
        }

        if (TextUtils.isEmpty(urlLinkedin)) {
            if (!TextUtils.isEmpty(speaker.urlLinkedin)) {
                return false;
            }
        } else if (!urlLinkedin.equals(speaker.urlLinkedin)) {
            return false;
        }

        if (TextUtils.isEmpty(urlXing)) {
            if (!TextUtils.isEmpty(speaker.urlXing)) {
                return false;
            }
        } else if (!urlXing.equals(speaker.urlXing)) {
            return false;
        }

        if (TextUtils.isEmpty(urlGoogle)) {
            if (!TextUtils.isEmpty(speaker.urlGoogle)) {
                return false;
            }
        } else if (!urlGoogle.equals(speaker.urlGoogle)) {
            return false;
        }
        // image uses plain equals, so an empty image on this side does not equal a null image on
        // the other, and two null images are equal.
        if (image != null ? !image.equals(speaker.image) : speaker.image != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The fields fold in with 31 as the multiplier, and int overflow wraps; for example, id 1
        // and a name hash of 2 give 31*1+2 = 33 before the next step. A null string adds 0, as an
        // empty one does, so strings that equals treats alike hash alike.
        int result = id;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (biography != null ? biography.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (fax != null ? fax.hashCode() : 0);
        result = 31 * result + (company != null ? company.hashCode() : 0);
        result = 31 * result + (urlFacebook != null ? urlFacebook.hashCode() : 0);
        result = 31 * result + (urlTwitter != null ? urlTwitter.hashCode() : 0);
        result = 31 * result + (urlLinkedin != null ? urlLinkedin.hashCode() : 0);
        result = 31 * result + (urlXing != null ? urlXing.hashCode() : 0);
        result = 31 * result + (urlGoogle != null ? urlGoogle.hashCode() : 0);
        result = 31 * result + status;
        result = 31 * result + (image != null ? image.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the Parcel format: id, eleven strings, status, then image. The Parcel
     * constructor reads in the same order, so a new field must go in the same place in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.biography);
        dest.writeString(this.email);
        dest.writeString(this.phone);
        dest.writeString(this.fax);
        dest.writeString(this.company);
        dest.writeString(this.urlFacebook);
        dest.writeString(this.urlTwitter);
        dest.writeString(this.urlLinkedin);
        dest.writeString(this.urlXing);
        dest.writeString(this.urlGoogle);
        dest.writeInt(this.status);
        dest.writeString(this.image);
    }

    /**
     * Reads each value in writeToParcel's order. The Parcel keeps no field names, so any change in
     * order would put values into the wrong fields.
     */
    protected Speaker(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.biography = in.readString();
        this.email = in.readString();
        this.phone = in.readString();
        this.fax = in.readString();
        this.company = in.readString();
        this.urlFacebook = in.readString();
        this.urlTwitter = in.readString();
        this.urlLinkedin = in.readString();
        this.urlXing = in.readString();
        this.urlGoogle = in.readString();
        this.status = in.readInt();
        this.image = in.readString();
    }

    /**
     * Android calls CREATOR to rebuild a Speaker, or to allocate an array of them, from a Parcel.
     */
    public static final Creator<Speaker> CREATOR = new Creator<Speaker>() {
        @Override
        public Speaker createFromParcel(Parcel source) {
            return new Speaker(source);
        }

        @Override
        public Speaker[] newArray(int size) {
            return new Speaker[size];
        }
    };
}
