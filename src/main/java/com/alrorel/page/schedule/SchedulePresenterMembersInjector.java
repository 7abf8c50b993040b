/*
 * Static setters that assign dependencies directly into SchedulePresenter's fields, which must
 * therefore be reachable from this package. Each method is a plain assignment with no null check,
 * so a null argument leaves that field null.
 */
package com.alrorel.page.schedule;

import com.alrorel.preferences.CalendarEventsPreference;
import com.alrorel.preferences.FavoriteTalksPreference;
import com.alrorel.api.TalkService;
import com.alrorel.data.SessionStore;
import com.alrorel.utils.DeviceInfo;

/**
 * Writes each dependency straight into a SchedulePresenter field under a different name: the
 * TalkService goes to scheduleRepository and the CalendarEventsPreference goes to calendarStore.
 */
public final class SchedulePresenterMembersInjector {
  public static void injectScheduleRepository(SchedulePresenter instance, TalkService scheduleRepository) {
    instance.scheduleRepository = scheduleRepository;
  }

  /**
   * DeviceInfo is stored in the field named networkUtils.
   */
  public static void injectNetworkUtils(SchedulePresenter instance, DeviceInfo networkUtils) {
    instance.networkUtils = networkUtils;
  }

  /**
   * SessionStore is stored in the field named dataSource.
   */
  public static void injectDataSource(SchedulePresenter instance, SessionStore dataSource) {
    instance.dataSource = dataSource;
  }

  public static void injectFavoriteStore(SchedulePresenter instance, FavoriteTalksPreference favoriteStore) {
    instance.favoriteStore = favoriteStore;
  }

  public static void injectCalendarStore(SchedulePresenter instance, CalendarEventsPreference calendarStore) {
    instance.calendarStore = calendarStore;
  }
}
