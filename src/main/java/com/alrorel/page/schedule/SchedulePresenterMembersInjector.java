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
  public static void injectApi(SchedulePresenter instance, TalkService api) {
    instance.scheduleRepository = api;
  }

  public static void injectUtils(SchedulePresenter instance, DeviceInfo utils) {
    instance.networkUtils = utils;
  }

  public static void injectRepository(SchedulePresenter instance, SessionStore repository) {
    instance.dataSource = repository;
  }

  public static void injectService(SchedulePresenter instance, FavoriteTalksPreference service) {
    instance.favoriteStore = service;
  }

  public static void injectHelper(SchedulePresenter instance, CalendarEventsPreference helper) {
    instance.calendarStore = helper;
  }
}
