/*
 * Holds one comment as read from JSON by Gson: a numeric id, the author's avatar and username, the
 * text and a creation date. It also travels between Android components as a Parcelable. equals and
 * hashCode agree with each other, because the three strings count null and empty as the same in
 * equals and both give a hash of 0. writeToParcel and the Parcel constructor must keep the same
 * field order, since the Parcel stores no field names.
 */
package com.alrorel.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Comment implements Parcelable {

    @SerializedName(value = "id")
    public int id;

    @SerializedName(value = "user_avatar")
    public String userAvatar;

    @SerializedName(value = "user_username")
    public String username;

    @SerializedName(value = "comment")
    public String content;

    /**
     * Gson fills this from the created_at value, and it stays null when that key is absent.
     */
    @SerializedName(value = "created_at")
    public Date createdAt;

    /**
     * The no-argument constructor gives Gson and callers an empty comment to fill in.
     */
    public Comment() {}

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This is an exact class match rather than instanceof, so a subclass instance never equals
        // a Comment.
        if (obj == null || Comment.class != obj.getClass()) {
            return false;
        }
        Comment comment = (Comment) obj;
        if (id != comment.id) {
            return false;
        }
        // For example, a comment with username null equals one with username "" when the other
        // fields match.
        if (TextUtils.isEmpty(userAvatar)) {
            if (!TextUtils.isEmpty(comment.userAvatar)) {
                return false;
            }
        } else if (!userAvatar.equals(comment.userAvatar)) {
            return false;
        }
        if (TextUtils.isEmpty(username)) {
            if (!TextUtils.isEmpty(comment.username)) {
                return false;
            }
        } else if (!username.equals(comment.username)) {
            return false;
        }
        if (TextUtils.isEmpty(content)) {
            if (!TextUtils.isEmpty(comment.content)) {
                return false;
            }
        } else if (!content.equals(comment.content)) {
            return false;
        }
        // Only the date uses plain equals, which compares the exact millisecond values; two null
        // dates are equal.
        return createdAt != null ? createdAt.equals(comment.createdAt) : comment.createdAt == null;
    }

    @Override
    public int hashCode() {
        // The fields fold in with 31 as the multiplier; for example, id 3 starts the result at 3,
        // and the next step gives 3*31 plus the avatar hash. Null adds 0, as an empty string does.
        int result = id;
        result = 31 * result + (userAvatar != null ? userAvatar.hashCode() : 0);
        result = 31 * result + (username != null ? username.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (createdAt != null ? createdAt.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.userAvatar);
        dest.writeString(this.username);
        dest.writeString(this.content);
        // -1 marks a missing date
        dest.writeLong(this.createdAt != null ? this.createdAt.getTime() : -1);
    }

    /**
     * Reads in the order writeToParcel wrote: id, avatar, username, content, then the date's
     * milliseconds.
     */
    protected Comment(Parcel in) {
        this.id = in.readInt();
        this.userAvatar = in.readString();
        this.username = in.readString();
        this.content = in.readString();
        long createdAtMillis = in.readLong();
        this.createdAt = createdAtMillis == -1 ? null : new Date(createdAtMillis);
    }

    /**
     * Android calls CREATOR to rebuild a comment, or to allocate an array of them, from a Parcel.
     */
    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel source) {
            return new Comment(source);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
