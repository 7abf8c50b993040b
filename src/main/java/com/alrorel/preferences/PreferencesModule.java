/*
 * Builds the SharedPreferences file and the three preference objects on top of it; each object is
 * bound to its own key in that one file.
 */
package com.alrorel.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.appsrise.mobos.R;
import com.alrorel.ConferenceApplication;

/**
 *  This module provides dagger with the {@link android.content.SharedPreferences} to read and write
 *  simple key-value data.
 */
public class PreferencesModule {

  SharedPreferences providePreferences(ConferenceApplication application) {
    // The file name is the app_name string resource, so changing that string points the app at a
    // different, empty preferences file.
    return application.getSharedPreferences(application.getString(R.string.app_name),
        Context.MODE_PRIVATE);
  }

  FavoriteTalksPreference provideFavoriteTalksPreference(SharedPreferences preferences) {
    return new FavoriteTalksPreference(preferences, "favorite_talks");
  }

  UsernamePreference provideUsernamePreference(SharedPreferences preferences) {
    return new UsernamePreference(preferences, "username");
  }

  CalendarEventsPreference provideCalendarEventsPreference(SharedPreferences preferences) {
    return new CalendarEventsPreference(preferences, "calendar_events");
  }
}
