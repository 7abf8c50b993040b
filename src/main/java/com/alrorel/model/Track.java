/*
 * Holds one track, an int id and a title, as read from JSON by Gson and passed between Android
 * components as a Parcelable. Two tracks are equal when their ids match and their titles are both
 * null or equal strings. Unlike Comment and Speaker, an empty title does not equal a null one
 * here. writeToParcel and the Parcel constructor must keep the same order: id, then title.
 */
package com.alrorel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Track implements Parcelable {

    @SerializedName(value = "id")
    public int id;

    @SerializedName(value = "title")
    public String title;

    public Track() {}

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Track.class != obj.getClass()) {
            return false;
        }
        Track track = (Track) obj;
        if (id != track.id) {
            return false;
        }
        return title != null ? title.equals(track.title) : track.title == null;
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
    }

    protected Track(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
    }

    public static final Creator<Track> CREATOR = new Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel source) {
            return new Track(source);
        }

        @Override
        public Track[] newArray(int size) {
            return new Track[size];
        }
    };
}
