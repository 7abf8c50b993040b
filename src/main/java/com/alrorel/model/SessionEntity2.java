/*
 * Flattens a Session into one Realm row keyed by sessionId. fromSession copies the scalar values
 * and turns the room list into a comma-terminated title string. It turns the speaker list into a
 * comma-separated name string, and it keeps the rating only when the rating has voters. The object
 * comes from a plain constructor, so it stays unmanaged until a caller stores it in Realm. The
 * getters and setters are the only access to its private columns.
 */
package com.alrorel.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;

/**
 * Realm-persisted flat copy of Session. Lists are stored as joined strings.
 */
public class SessionEntity2 extends RealmObject {

    @PrimaryKey
    private int sessionId;

    private String title;
    private String location;
    private String abstractText;
    private String talkType;
    private int day;
    private Date startTime;
    private Date endTime;
    private boolean starred;
    private boolean reminderSet;
    private String videoUrl;
    /**
     * Holds the joinRoomNames form, e.g. "A,B,", which has a comma after the last title as well.
     */
    private String roomNames;
    /**
     * Together with ratingVoters, it keeps the rating as a total over a voter count, e.g. a total
     * of 23 from 5 voters. Both stay 0 for a session that nobody rated.
     */
    private float ratingSum;
    private int ratingVoters;
    private long lastSync;

    /**
     * Every title is followed by a comma, e.g. ["A", "B"] gives "A,B,", and an empty list gives
     * "". tracks must be non-null.
     */
    public static String joinRoomNames(ArrayList<Track> tracks) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < tracks.size() ; i++) {
            // StringBuilder appends a null title as the text "null". A null tracks list throws
            // NullPointerException at size().
            builder.append(tracks.get(i).title);
            // Unlike joinSpeakerNames, this keeps the final separator, so the result always ends
            // in a comma unless the list is empty.
            builder.append(",");
        }
        return builder.toString();
    }

    public void setRoomNames(String roomNames) {
        this.roomNames = roomNames;
    }

    public void setAbstractText(String abstractText) {
        this.abstractText = abstractText;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setTalkType(String talkType) {
        this.talkType = talkType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public long getLastSync() {
        return lastSync;
    }

    public int getDay() {
        return day;
    }

    public Date getEndTime() {
        return endTime;
    }

    public int getSessionId() {
        return sessionId;
    }

    public String getRoomNames() {
        return roomNames;
    }

    public String getAbstractText() {
        return abstractText;
    }

    public String getLocation() {
        return location;
    }

    public Date getStartTime() {
        return startTime;
    }

    public String getTalkType() {
        return talkType;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getRatingVoters() {
        return ratingVoters;
    }

    public float getRatingSum() {
        return ratingSum;
    }

    public void setLastSync(long lastSync) {
        this.lastSync = lastSync;
    }

    public boolean isReminderSet() {
        return reminderSet;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setReminderSet(boolean reminderSet) {
        this.reminderSet = reminderSet;
    }

    public boolean isStarred() {
        return starred;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    public void setRatingSum(float ratingSum) {
        this.ratingSum = ratingSum;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setRatingVoters(int ratingVoters) {
        this.ratingVoters = ratingVoters;
    }

    /**
     * null gives null, and an empty list gives "". ["Ann", "Bob"] gives "Ann, Bob".
     */
    public static String joinSpeakerNames(ArrayList<Speaker> speakers) {
        if (speakers == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0, n = speakers.size(); i < n ; i++) {
            builder.append(speakers.get(i).name);
            builder.append(", ");
        }
        // Every speaker adds ", ", so a non-empty list always leaves at least two characters, and
        // the check only skips the empty case. For example, ["Ann", "Bob"] builds "Ann, Bob, " of
        // length 10, and delete(8, 10) cuts the final separator.
        final int length = builder.length();
        // strip the trailing ", " separator
        if (length > 1) {
            builder.delete(length - 2, length);
        }
        return builder.toString();
    }

    public static SessionEntity2 fromSession(Session session) {
        if (session == null) {
            return null;
        }
        SessionEntity2 entity = new SessionEntity2();
        // sessionId is the @PrimaryKey column, so it must be unique among stored entities.
        entity.setSessionId(session.sessionId);
        entity.setTitle(session.title);
        entity.setAbstractText(session.abstractText);
        entity.setDay(session.day);
        entity.setStartTime(session.startTime);
        entity.setEndTime(session.endTime);
        entity.setTalkType(session.talkType);
        // session.rooms must be non-null here, because joinRoomNames reads its size without a
        // check. Null speakers only leave location null.
        entity.setRoomNames(SessionEntity2.joinRoomNames(session.rooms));
        // The location column receives the joined speaker names, not session.location.
        entity.setLocation(SessionEntity2.joinSpeakerNames(session.speakers));
        entity.setStarred(session.isStarred());
        entity.setReminderSet(session.isReminderSet());
        entity.setVideoUrl(session.videoUrl);
        // Rating is copied only when there are voters. Otherwise the sum and voters stay at their
        // defaults of 0.
        if (session.rating != null && session.rating.voterCount != 0) {
            entity.setRatingSum(session.rating.total);
            entity.setRatingVoters(session.rating.voterCount);
        }
        entity.setLastSync(session.getLastSync());
        return entity;
    }
}
