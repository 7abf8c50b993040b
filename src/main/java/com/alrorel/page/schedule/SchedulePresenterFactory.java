/*
 * Creates a SchedulePresenter with its no-argument constructor, then fills five fields from five
 * providers, calling each provider once per get. DaggerBaseSchedulesContainerComponent wraps this
 * factory in DoubleCheck, so there get runs only once. Used directly, every get builds a new
 * presenter and pulls fresh dependencies.
 */
package com.alrorel.page.schedule;

import com.alrorel.preferences.CalendarEventsPreference;
import com.alrorel.preferences.FavoriteTalksPreference;
import com.alrorel.api.TalkService;
import com.alrorel.data.SessionStore;
import com.alrorel.utils.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchedulePresenterFactory implements Factory<SchedulePresenter> {
  private final Provider<TalkService> talkServiceProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<FavoriteTalksPreference> favoriteTalksPreferenceProvider;

  private final Provider<CalendarEventsPreference> calendarEventsPreferenceProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get.
   */
  public SchedulePresenterFactory(Provider<TalkService> talkServiceProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<FavoriteTalksPreference> favoriteTalksPreferenceProvider, Provider<CalendarEventsPreference> calendarEventsPreferenceProvider) {
    this.talkServiceProvider = talkServiceProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.favoriteTalksPreferenceProvider = favoriteTalksPreferenceProvider;
    this.calendarEventsPreferenceProvider = calendarEventsPreferenceProvider;
  }

  @Override
  public SchedulePresenter get() {
    // Fields are assigned after construction, so SchedulePresenter's constructor cannot use any of
    // them.
    SchedulePresenter instance = newPresenter();
    // The order of these lines is the order of provider calls: the TalkService comes first, so a
    // failing Retrofit lookup stops before any AppComponent getter for the other four is called.
    SchedulePresenterMembersInjector.injectScheduleRepository(instance, talkServiceProvider.get());
    SchedulePresenterMembersInjector.injectNetworkUtils(instance, deviceInfoProvider.get());
    SchedulePresenterMembersInjector.injectDataSource(instance, sessionStoreProvider.get());
    SchedulePresenterMembersInjector.injectFavoriteStore(instance, favoriteTalksPreferenceProvider.get());
    SchedulePresenterMembersInjector.injectCalendarStore(instance, calendarEventsPreferenceProvider.get());
    return instance;
  }

  public static SchedulePresenterFactory create(Provider<TalkService> talkServiceProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<FavoriteTalksPreference> favoriteTalksPreferenceProvider, Provider<CalendarEventsPreference> calendarEventsPreferenceProvider) {
    return new SchedulePresenterFactory(talkServiceProvider, deviceInfoProvider, sessionStoreProvider, favoriteTalksPreferenceProvider, calendarEventsPreferenceProvider);
  }

  /**
   * Returns a presenter whose five injected fields are all still null; whoever calls this must
   * fill them.
   */
  public static SchedulePresenter newPresenter() {
    return new SchedulePresenter();
  }
}
