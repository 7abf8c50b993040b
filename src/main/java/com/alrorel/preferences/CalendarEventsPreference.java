/*
 * Persists a list of PositionKey values as one JSON string under a single SharedPreferences key,
 * using a shared Gson instance. Every add or remove reads the current list, builds a new one and
 * writes the whole JSON back with apply(), so the stored list is rewritten on each change.
 */
package com.alrorel.preferences;

import android.content.SharedPreferences;

import com.alrorel.model.PositionKey;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CalendarEventsPreference extends CollectionPreference<List<PositionKey>> {

  private static Gson gson = new Gson();

  public CalendarEventsPreference(SharedPreferences preferences, String key) {
    this(preferences, key, null);
  }

  public CalendarEventsPreference(SharedPreferences preferences, String key,
      List<PositionKey> defaultValue) {
    super(preferences, key, defaultValue);
  }

  /**
   * A null key is ignored; otherwise the new key goes to the front, so the list runs newest first
   * and a key added twice appears twice.
   */
  public void addCalendarEvent(PositionKey positionKey) {
    if (positionKey != null) {
      List<PositionKey> calendarEvents = getCalendarEvents();
      if (calendarEvents == null) {
        calendarEvents = new ArrayList<>();
      }
      List<PositionKey> newCalendarEvents = new ArrayList<>();
      newCalendarEvents.add(positionKey);
      newCalendarEvents.addAll(calendarEvents);
      String json = gson.toJson(newCalendarEvents);
      preferences.edit().putString(key, json).apply();
    }
  }

  public List<PositionKey> getCalendarEvents() {
    // A missing entry reads as an empty string, which Gson parses to null, so an unset preference
    // yields an empty list rather than null.
    String json = preferences.getString(key, "");
    // The anonymous TypeToken subclass keeps the generic element type, so Gson builds PositionKey
    // objects rather than generic maps.
    Type type = new TypeToken<List<PositionKey>>() {
    }.getType();
    List<PositionKey> calendarEvents = gson.fromJson(json, type);

    if (calendarEvents == null) {
      calendarEvents = new ArrayList<PositionKey>();
    }
    return calendarEvents;
  }

  public void removeCalendarEvent(PositionKey positionKey) {
    if (positionKey != null) {
      List<PositionKey> calendarEvents = getCalendarEvents();
      if (calendarEvents == null) {
        calendarEvents = new ArrayList<>();
      }
      List<PositionKey> result = new ArrayList<>();
      result.addAll(calendarEvents);
      // Removes only the first element equal to the given key, as PositionKey.equals decides; an
      // absent key leaves the list unchanged, but it is still written back.
      result.remove(positionKey);
      String json = gson.toJson(result);
      preferences.edit().putString(key, json).apply();
    }
  }
}
