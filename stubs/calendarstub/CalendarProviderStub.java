// Stand-in for the device calendar: the system calendar ContentProvider behind
// android.provider.CalendarContract (authority "com.android.calendar"), which Robolectric does not
// have. Holds one local calendar and keeps events in memory. Register it with
// Robolectric.setupContentProvider(CalendarProviderStub.class, CalendarContract.AUTHORITY).
package calendarstub;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * URIs: calendars and calendars/# (query); events (query, insert, delete) and events/# (query,
 * delete). Selections may be "column = ?" or "column = number" terms joined by AND; a sort order
 * may be one column, optionally ASC or DESC.
 */
public class CalendarProviderStub extends ContentProvider {
    public static final long CALENDAR_ID = 1;
    public static final String ACCOUNT_NAME = "conference@local";
    public static final String DISPLAY_NAME = "Conference";

    private static final int CALENDARS = 1;
    private static final int CALENDAR_ROW = 2;
    private static final int EVENTS = 3;
    private static final int EVENT_ROW = 4;

    private static final List<String> CALENDAR_COLUMNS = Arrays.asList(Calendars._ID,
            Calendars.ACCOUNT_NAME, Calendars.ACCOUNT_TYPE, Calendars.NAME,
            Calendars.CALENDAR_DISPLAY_NAME, Calendars.OWNER_ACCOUNT,
            Calendars.CALENDAR_ACCESS_LEVEL, Calendars.VISIBLE, Calendars.SYNC_EVENTS);
    private static final List<String> EVENT_COLUMNS = Arrays.asList(Events._ID, Events.CALENDAR_ID,
            Events.TITLE, Events.DESCRIPTION, Events.EVENT_LOCATION, Events.DTSTART, Events.DTEND,
            Events.DURATION, Events.EVENT_TIMEZONE, Events.ALL_DAY, Events.HAS_ALARM);

    private static final Pattern TERM =
            Pattern.compile("\\s*\\(?\\s*(\\w+)\\s*=\\s*(\\?|-?\\d+)\\s*\\)?\\s*");
    private static final Pattern SORT = Pattern.compile("\\s*(\\w+)(?:\\s+(ASC|DESC))?\\s*",
            Pattern.CASE_INSENSITIVE);

    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private final Map<String, Object> calendar = new LinkedHashMap<>();
    /** Event rows by id, each holding EVENT_COLUMNS values. */
    private final Map<Long, Map<String, Object>> events = new LinkedHashMap<>();
    private long nextEventId = 1;

    @Override
    public boolean onCreate() {
        matcher.addURI(CalendarContract.AUTHORITY, "calendars", CALENDARS);
        matcher.addURI(CalendarContract.AUTHORITY, "calendars/#", CALENDAR_ROW);
        matcher.addURI(CalendarContract.AUTHORITY, "events", EVENTS);
        matcher.addURI(CalendarContract.AUTHORITY, "events/#", EVENT_ROW);
        calendar.put(Calendars._ID, CALENDAR_ID);
        calendar.put(Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        calendar.put(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        calendar.put(Calendars.NAME, DISPLAY_NAME);
        calendar.put(Calendars.CALENDAR_DISPLAY_NAME, DISPLAY_NAME);
        calendar.put(Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        calendar.put(Calendars.CALENDAR_ACCESS_LEVEL, (long) Calendars.CAL_ACCESS_OWNER);
        calendar.put(Calendars.VISIBLE, 1L);
        calendar.put(Calendars.SYNC_EVENTS, 1L);
        return true;
    }

    /**
     * Selections accept only equality terms joined by AND, and sorting only by one column, unlike
     * the real provider, which hands both to SQLite; no READ_CALENDAR permission is checked here.
     */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        List<String> columns;
        List<Map<String, Object>> rows = new ArrayList<>();
        int code = match(uri);
        switch (code) {
            case CALENDARS:
            case CALENDAR_ROW:
                columns = CALENDAR_COLUMNS;
                rows.add(calendar);
                break;
            default:
                // Event rows carry only EVENT_COLUMNS, whereas the real Events URI also returns
                // calendar columns such as Events.CALENDAR_DISPLAY_NAME, so a projection naming
                // one of those fails here with no such column.
                columns = EVENT_COLUMNS;
                rows.addAll(events.values());
                break;
        }
        if (code == CALENDAR_ROW || code == EVENT_ROW) {
            Long id = ContentUris.parseId(uri);
            rows.removeIf(row -> !id.equals(row.get(BaseColumns._ID)));
        }
        String[] names = projection != null ? projection : columns.toArray(new String[0]);
        for (String name : names) {
            checkColumn(columns, name);
        }
        rows.removeIf(row -> !matches(columns, row, selection, selectionArgs));
        sort(columns, rows, sortOrder);
        MatrixCursor cursor = new MatrixCursor(names, rows.size());
        for (Map<String, Object> row : rows) {
            Object[] values = new Object[names.length];
            for (int i = 0; i < names.length; i++) {
                values[i] = row.get(names[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    /** Inserts an event; returns events/<new id>. */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        // Only the events URI is insertable, and no WRITE_CALENDAR permission is checked; the real
        // provider also inserts reminders and attendees, and calendars for sync adapters.
        if (match(uri) != EVENTS) {
            throw new UnsupportedOperationException("Insert not supported for " + uri);
        }
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : values.keySet()) {
            if (key.equals(Events._ID)) {
                throw new IllegalArgumentException("_id cannot be set when inserting an event");
            }
            checkColumn(EVENT_COLUMNS, key);
            Object value = values.get(key);
            // Whole numbers are kept as Long, as SQLite would give them back.
            if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                value = ((Number) value).longValue();
            }
            row.put(key, value);
        }
        Long calendarId = values.getAsLong(Events.CALENDAR_ID);
        if (calendarId == null) {
            throw new IllegalArgumentException("Event values must include a calendar_id");
        }
        if (calendarId != CALENDAR_ID) {
            throw new IllegalArgumentException("No calendar with id " + calendarId);
        }
        if (values.getAsLong(Events.DTSTART) == null) {
            throw new IllegalArgumentException("DTSTART cannot be empty.");
        }
        if (values.getAsLong(Events.DTEND) == null && values.getAsString(Events.DURATION) == null) {
            throw new IllegalArgumentException("DTEND and DURATION cannot both be null for an event.");
        }
        if (values.getAsString(Events.EVENT_TIMEZONE) == null) {
            throw new IllegalArgumentException("EVENT_TIMEZONE cannot be empty.");
        }
        long id = nextEventId++;
        row.put(Events._ID, id);
        events.put(id, row);
        Uri inserted = ContentUris.withAppendedId(Events.CONTENT_URI, id);
        notifyChange(inserted);
        return inserted;
    }

    /** Deletes events (events/# or events with a selection); returns how many. */
    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        int code = match(uri);
        if (code != EVENTS && code != EVENT_ROW) {
            throw new UnsupportedOperationException("Delete not supported for " + uri);
        }
        int count = 0;
        for (Iterator<Map<String, Object>> it = events.values().iterator(); it.hasNext(); ) {
            Map<String, Object> row = it.next();
            if (code == EVENT_ROW && !row.get(Events._ID).equals(ContentUris.parseId(uri))) {
                continue;
            }
            if (matches(EVENT_COLUMNS, row, selection, selectionArgs)) {
                it.remove();
                count++;
            }
        }
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Always throws, unlike the real provider, which updates events and the other tables it
        // serves.
        throw new UnsupportedOperationException("Update not supported for " + uri);
    }

    @Override
    public String getType(Uri uri) {
        switch (match(uri)) {
            case CALENDARS:
                return "vnd.android.cursor.dir/calendars";
            case CALENDAR_ROW:
                return "vnd.android.cursor.item/calendar";
            case EVENTS:
                return "vnd.android.cursor.dir/event";
            default:
                return "vnd.android.cursor.item/event";
        }
    }

    private int match(Uri uri) {
        int code = matcher.match(uri);
        if (code == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URL " + uri);
        }
        return code;
    }

    private static void checkColumn(List<String> columns, String name) {
        if (!columns.contains(name)) {
            throw new IllegalArgumentException("no such column: " + name);
        }
    }

    private static boolean matches(List<String> columns, Map<String, Object> row, String selection,
            String[] args) {
        if (selection == null || selection.trim().isEmpty()) {
            return true;
        }
        int arg = 0;
        for (String term : selection.split("(?i)\\s+AND\\s+")) {
            Matcher m = TERM.matcher(term);
            if (!m.matches()) {
                throw new IllegalArgumentException("Unsupported selection: " + selection);
            }
            checkColumn(columns, m.group(1));
            String expected = m.group(2).equals("?") ? args[arg++] : m.group(2);
            Object actual = row.get(m.group(1));
            if (actual == null || !String.valueOf(actual).equals(expected)) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void sort(List<String> columns, List<Map<String, Object>> rows, String order) {
        if (order == null || order.trim().isEmpty()) {
            return;
        }
        Matcher m = SORT.matcher(order);
        if (!m.matches()) {
            throw new IllegalArgumentException("Unsupported sort order: " + order);
        }
        String column = m.group(1);
        checkColumn(columns, column);
        Comparator<Map<String, Object>> byColumn = Comparator.comparing(
                row -> (Comparable) row.get(column), Comparator.nullsFirst(Comparator.naturalOrder()));
        rows.sort("DESC".equalsIgnoreCase(m.group(2)) ? byColumn.reversed() : byColumn);
    }

    private void notifyChange(Uri uri) {
        if (getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
    }
}
