/*
 * Dagger-style factory for CalendarEventsPreference: get() takes SharedPreferences from its
 * provider and lets PreferencesModule build the preference, bound to the "calendar_events" key. A
 * null from the module becomes an immediate failure through the null check. Each get() yields a
 * new preference object; since it caches no list, separate instances over the same
 * SharedPreferences see the same data.
 */
package com.alrorel.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CalendarEventsPreferenceFactory implements Factory<CalendarEventsPreference> {
  private final PreferencesModule module;
  private final Provider<SharedPreferences> preferences;

  public CalendarEventsPreferenceFactory(PreferencesModule module,
      Provider<SharedPreferences> preferences) {
    this.module = module;
    this.preferences = preferences;
  }

  @Override public CalendarEventsPreference get() {
    return proxyProvideCalendarEventsPreference(module, preferences.get());
  }

  public static CalendarEventsPreferenceFactory create(PreferencesModule module,
      Provider<SharedPreferences> preferences) {
    return new CalendarEventsPreferenceFactory(module, preferences);
  }

  /**
   * Static route for callers already holding the module and SharedPreferences.
   */
  public static CalendarEventsPreference proxyProvideCalendarEventsPreference(
      PreferencesModule instance, SharedPreferences preferences) {
    CalendarEventsPreference calendarEventsPreference =
        instance.provideCalendarEventsPreference(preferences);
    // The result goes to Preconditions.checkNotNull: this provides method must not return null.
    Preconditions.checkNotNull(calendarEventsPreference, "Cannot return null from a non-@Nullable @Provides method");
    return calendarEventsPreference;
  }
}
