/*
 * Builds a one-line session summary: start and end times in HH:mm, then each room title, each
 * title followed by a comma and space.
 */
package com.alrorel.utils;

import com.alrorel.model.Session;

public final class EventFormatter {

    public static String formatSummary(Session session) {
        StringBuilder builder = new StringBuilder();
        builder.append(DateFormatter.formatTime(session.startTime));
        builder.append(" - ");
        builder.append(DateFormatter.formatTime(session.endTime));
        builder.append(", ");
        for (int i = 0; i < session.rooms.size(); ++i) {
            builder.append(session.rooms.get(i).title);
            builder.append(", ");
        }
        int length = builder.length();
        // Deletes only the comma of the last ", ", leaving a trailing space: "10:00 - 11:00, Hall
        // A, " becomes "10:00 - 11:00, Hall A ". With no rooms, the comma after the times is
        // removed instead.
        builder.delete(length - 2, length - 1);
        return builder.toString();
    }
}
