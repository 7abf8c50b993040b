/*
 * Reads the device's calendars through the Android calendar content provider and adds or removes
 * events there for Session objects. getCalendars turns each calendar row into a Tag holding the
 * calendar id as its value and the display name. insertEvent takes one of those Tags and returns a
 * PositionKey pairing the new event id with the session id. deleteEvent takes the event id from
 * the session's last sync value and returns the same kind of key. getCalendars and insertEvent
 * return null when calendar permission is not granted.
 */
package com.alrorel.utils;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.content.ContextCompat;

import com.alrorel.model.PositionKey;
import com.alrorel.model.Session;
import com.alrorel.model.Tag;

import java.util.TimeZone;

public class CalendarHelper {

    /**
     * Columns asked of the provider; getCalendars looks up their cursor indexes by these names, so
     * entry 0 is the calendar id and entry 1 the display name.
     */
    private static final String[] PROJECTION = new String[] {
            CalendarContract.Calendars._ID,                           // 0
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME          // 1
    };

    private Context context;

    public CalendarHelper(Context context) {
        this.context = context;
    }

    public Tag[] getCalendars() {
        ContentResolver cr = context.getContentResolver();
        // Without READ_CALENDAR the result is null, which callers must tell apart from the empty
        // array given when no rows come back.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        Cursor cursor = cr.query(CalendarContract.Calendars.CONTENT_URI, PROJECTION, null, null,
                null);
        int i = 0;
        Tag[] result = new Tag[0];
        if (cursor != null && cursor.moveToFirst()) {
            // Sized from the row count, so each do-while pass fills the next slot; moveToFirst has
            // already succeeded, so at least one row is read.
            result = new Tag[cursor.getCount()];
            int nameCol = cursor.getColumnIndex(PROJECTION[1]);
            int idCol = cursor.getColumnIndex(PROJECTION[0]);
            do {
                String displayName = cursor.getString(nameCol);
                String calendarId = cursor.getString(idCol);
                result[i] = new Tag(calendarId, displayName);
                i++;
            } while (cursor.moveToNext());
        }
        // The cursor is closed whether or not it held rows.
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    public PositionKey insertEvent(Tag calendar, Session session) {
        ContentResolver cr = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.DTSTART, session.startTime.getTime());
        values.put(CalendarContract.Events.DTEND, session.endTime.getTime());
        values.put(CalendarContract.Events.TITLE, session.title);
        // calendar.value must be a numeric calendar id, as getCalendars supplies; any other text
        // makes parseLong throw NumberFormatException.
        values.put(CalendarContract.Events.CALENDAR_ID, Long.parseLong(calendar.value));
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getTimeZone("GMT+2").getDisplayName());
        // The values are built before this check, but nothing is inserted without WRITE_CALENDAR.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
        PositionKey key = new PositionKey();
        // The last path segment of the inserted row's Uri is the new event id, stored as the key's
        // timestamp. If insert gives no Uri, parseLong receives null and throws
        // NumberFormatException.
        key.timestamp = Long.parseLong(uri == null ? null : uri.getLastPathSegment());
        key.position = session.sessionId;
        return key;
    }

    public PositionKey deleteEvent(Session session) {
        // A last sync value of 0 means no calendar event is linked, so nothing is deleted and null
        // is returned.
        if (session.getLastSync() == 0) {
            return null;
        }
        ContentResolver cr = context.getContentResolver();
        // The event Uri is the Events content Uri with the id appended, so an id of 42 addresses
        // the row ending in /42.
        Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, session.getLastSync());
        cr.delete(deleteUri, null, null);
        PositionKey positionKey = new PositionKey();
        positionKey.timestamp = session.getLastSync();
        positionKey.position = session.sessionId;
        return positionKey;
    }
}
