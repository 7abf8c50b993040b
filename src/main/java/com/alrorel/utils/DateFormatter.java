/*
 * Formats dates as text in three fixed patterns using the default locale. Each SimpleDateFormat is
 * built on its first call and reused after that.
 */
package com.alrorel.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    private static DateFormat dateFormat;
    private static DateFormat dateTimeFormat;
    private static DateFormat timeFormat;

    public static String formatDate(Date value) {
        // The locale is read only when the formatter is first built, so a later change of default
        // locale does not affect these outputs.
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        }
        return dateFormat.format(value);
    }

    public static String formatDateTime(Date value) {
        if (dateTimeFormat == null) {
            dateTimeFormat = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault());
        }
        return dateTimeFormat.format(value);
    }

    public static String formatTime(Date value) {
        if (timeFormat == null) {
            timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        }
        return timeFormat.format(value);
    }
}
