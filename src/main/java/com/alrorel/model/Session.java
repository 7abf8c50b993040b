/*
 * Holds one conference session, filled either by Gson from JSON keys named in @SerializedName or
 * from a SessionEntity2 through fromEntity, and carried between Android components as a
 * Parcelable. Per-user state (starred, reminder, progress, location, slot, last sync) lives in
 * private fields reached through setters and getters. equals and hashCode cover the same fields,
 * so either can be used as a map or set key. Parcelling carries only part of the object, so a
 * session rebuilt from a Parcel keeps the ids, text, times, rooms and flags but loses speakers,
 * rating, comments, progress and slot.
 */
package com.alrorel.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class Session implements Parcelable {

    @SerializedName("id")
    public int sessionId;

    @SerializedName("title")
    public String title;

    @SerializedName("abstract")
    public String abstractText;

    @SerializedName("talk_type")
    public String talkType;

    @SerializedName("start_time")
    public Date startTime;

    @SerializedName("end_time")
    public Date endTime;

    /**
     * Each Track is one room; sessions built by fromEntity get Tracks with only their title set.
     */
    @SerializedName("rooms")
    public ArrayList<Track> rooms;

    @SerializedName("speakers")
    public ArrayList<Speaker> speakers;

    @SerializedName("comments")
    public Comments comments;

    @SerializedName("rating")
    public Rating rating;

    @SerializedName("day")
    public int day;

    @SerializedName("video_url")
    public String videoUrl;

    /**
     * Of these six, only starred, reminderSet, location and lastSync are written to a Parcel;
     * progress and slot come back as 0 after a round trip.
     */
    private boolean starred;
    private boolean reminderSet;
    private float progress;
    private String location;
    private int slot;
    private long lastSync;

    /**
     * Used by fromEntity, which then assigns every field it knows directly.
     */
    public Session() {
    }

    /**
     * The JSON nests the comment list under a "results" key, so this wrapper mirrors that shape;
     * it is neither parcelled nor compared in equals.
     */
    public static class Comments{
        @SerializedName("results")
        public ArrayList<Comment> results;
    }

    /**
     * Rating parcels itself separately from Session, but Session.writeToParcel never writes it, so
     * it only survives in memory.
     */
    public static class Rating implements Parcelable{

        @SerializedName("sum")
        public float total;

        @SerializedName("voters")
        public int voterCount;

        public Rating() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order, total then voterCount, must match the read order in Rating(Parcel).
            dest.writeFloat(this.total);
            dest.writeInt(this.voterCount);
        }

        protected Rating(Parcel in) {
            this.total = in.readFloat();
            this.voterCount = in.readInt();
        }

        public static final Parcelable.Creator<Rating> CREATOR = new Parcelable.Creator<Rating>() {
            @Override
            public Rating createFromParcel(Parcel source) {
                return new Rating(source);
            }

            @Override
            public Rating[] newArray(int size) {
                return new Rating[size];
            }
        };
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    public void setReminderSet(boolean reminderSet) {
        this.reminderSet = reminderSet;
    }

    public void setLastSync(long lastSync) {
        this.lastSync = lastSync;
    }

    public long getLastSync() {
        return lastSync;
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes rather than using instanceof means a subclass instance is never
        // equal to a plain Session.
        if (o == null || Session.class != o.getClass()) return false;

        Session session = (Session) o;

        if (sessionId != session.sessionId) return false;
        if (day != session.day) return false;
        if (starred != session.starred) return false;
        if (reminderSet != session.reminderSet) return false;
        // Float.compare treats -0.0f and 0.0f as different and NaN as equal to itself, which
        // matches the floatToIntBits bits used in hashCode.
        if (Float.compare(session.progress, progress) != 0) return false;
        // Any of these may be null: the API can leave fields out, location is never sent, and
        // fromEntity leaves rooms null for an empty room string.
        if (title != null ? !title.equals(session.title) : session.title != null) return false;
        if (abstractText != null ? !abstractText.equals(session.abstractText) : session.abstractText != null) return false;
        if (startTime != null ? !startTime.equals(session.startTime) : session.startTime != null) return false;
        if (endTime != null ? !endTime.equals(session.endTime) : session.endTime != null) return false;
        if (talkType != null ? !talkType.equals(session.talkType) : session.talkType != null) return false;
        if (rooms != null ? !rooms.equals(session.rooms) : session.rooms != null) return false;
        if (lastSync != session.lastSync) return false;
        if (location != null ? !location.equals(session.getLocation()) : session.getLocation() != null) return false;
        // speakers is not parcelled, so a session rebuilt from a parcel has null speakers and
        // equals only another without speakers.
        return speakers != null ? speakers.equals(session.speakers) : session.speakers == null;
    }

    public int getSlot() {
        return slot;
    }

    public String getLocation() {
        return location;
    }

    public boolean isReminderSet() {
        return reminderSet;
    }

    @Override
    public int hashCode() {
        // Starts from sessionId and folds in each field with the multiplier 31; videoUrl, rating,
        // comments and slot are left out here just as in equals, so two sessions differing only
        // there are equal with equal hashes.
        int result = sessionId;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (abstractText != null ? abstractText.hashCode() : 0);
        result = 31 * result + day;
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
        result = 31 * result + (talkType != null ? talkType.hashCode() : 0);
        result = 31 * result + (rooms != null ? rooms.hashCode() : 0);
        result = 31 * result + (speakers != null ? speakers.hashCode() : 0);
        result = 31 * result + (starred ? 1 : 0);
        result = 31 * result + (reminderSet ? 1 : 0);
        result = 31 * result + (location != null ? location.hashCode() : 0);
        // Float.floatToIntBits(-0.0f) is nonzero, so -0.0f and +0.0f hash apart, consistent with
        // equals telling them apart through Float.compare.
        result = 31 * result + (progress != +0.0f ? Float.floatToIntBits(progress) : 0);
        // Folds the high 32 bits into the low ones; for lastSync = 1L << 32 the result is 1, not
        // the 0 a plain int cast would give.
        result = 31 * result + (int) (lastSync ^ (lastSync >>> 32));
        return result;
    }

    public boolean isStarred() {
        return starred;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in Session(Parcel) field for field, or
        // every later value is read from the wrong place.
        dest.writeInt(this.sessionId);
        dest.writeString(this.title);
        dest.writeString(this.abstractText);
        dest.writeInt(this.day);
        // Dates travel as epoch milliseconds, so startTime and endTime must be non-null when
        // parcelling.
        dest.writeLong(this.startTime.getTime());
        dest.writeLong(this.endTime.getTime());
        dest.writeString(this.talkType);
        // Rooms go through Track's own parcelling and are read back with Track.CREATOR.
        dest.writeTypedList(this.rooms);
        // Booleans are written as one byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte(this.starred ? (byte) 1 : (byte) 0);
        dest.writeByte(this.reminderSet ? (byte) 1 : (byte) 0);
        dest.writeString(this.location);
        dest.writeString(this.videoUrl);
        dest.writeLong(this.lastSync);
    }

    /**
     * Fields not in the Parcel keep their defaults: speakers, rating and comments stay null, while
     * progress and slot stay 0.
     */
    protected Session(Parcel in) {
        this.sessionId = in.readInt();
        this.title = in.readString();
        this.abstractText = in.readString();
        this.day = in.readInt();
        this.startTime = new Date(in.readLong());
        this.endTime = new Date(in.readLong());
        this.talkType = in.readString();
        this.rooms = in.createTypedArrayList(Track.CREATOR);
        this.starred = in.readByte() != 0;
        this.reminderSet = in.readByte() != 0;
        this.location = in.readString();
        this.videoUrl = in.readString();
        this.lastSync = in.readLong();
    }

    /**
     * Android calls this creator to rebuild Session objects and arrays when they are read out of a
     * Parcel.
     */
    public static final Parcelable.Creator<Session> CREATOR = new Parcelable.Creator<Session>() {
        @Override
        public Session createFromParcel(Parcel source) {
            return new Session(source);
        }

        @Override
        public Session[] newArray(int size) {
            return new Session[size];
        }
    };

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    /**
     * Copies a stored entity into a new Session, returning null for a null entity; speakers,
     * comments, progress and slot are not copied.
     */
    public static Session fromEntity(SessionEntity2 entity) {
        if (entity == null) {
            return null;
        }
        Session session = new Session();
        session.sessionId = entity.getSessionId();
        session.title = entity.getTitle();
        session.abstractText = entity.getAbstractText();
        session.day = entity.getDay();
        session.talkType = entity.getTalkType();
        session.startTime = entity.getStartTime();
        session.endTime = entity.getEndTime();

        // A comma-separated string becomes one Track per piece, for example "Hall A,Hall B" gives
        // two rooms. Pieces are not trimmed, so "A, B" yields " B". A null or empty string leaves
        // rooms null.
        if (!TextUtils.isEmpty(entity.getRoomNames())) {
            String[] rooms = entity.getRoomNames().split(",");
            session.rooms = new ArrayList<Track>(rooms.length);
            for (String room : rooms) {
                Track track = new Track();
                track.title = room;
                session.rooms.add(track);
            }
        }
        // A Rating is always created here, even when the entity has zero voters, so sessions from
        // fromEntity never have a null rating.
        session.rating = new Rating();
        session.rating.total = entity.getRatingSum();
        session.rating.voterCount = entity.getRatingVoters();
        session.location = entity.getLocation();
        session.starred = entity.isStarred();
        session.reminderSet = entity.isReminderSet();
        session.videoUrl = entity.getVideoUrl();
        session.lastSync = entity.getLastSync();
        return session;
    }
}
