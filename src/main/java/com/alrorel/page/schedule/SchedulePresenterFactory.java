package com.alrorel.page.schedule;

import com.alrorel.preferences.CalendarEventsPreference;
import com.alrorel.preferences.FavoriteTalksPreference;
import com.alrorel.api.TalkService;
import com.alrorel.data.SessionStore;
import com.alrorel.utils.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new SchedulePresenter on every get() and fills its five fields from the providers it
 * was given.
 */
public final class SchedulePresenterFactory implements Factory<SchedulePresenter> {
  private final Provider<TalkService> apiProvider;

  private final Provider<DeviceInfo> utilsProvider;

  private final Provider<SessionStore> repositoryProvider;

  private final Provider<FavoriteTalksPreference> serviceProvider;

  private final Provider<CalendarEventsPreference> helperProvider;

  public SchedulePresenterFactory(Provider<TalkService> apiProvider,
      Provider<DeviceInfo> utilsProvider, Provider<SessionStore> repositoryProvider,
      Provider<FavoriteTalksPreference> serviceProvider, Provider<CalendarEventsPreference> helperProvider) {
    this.apiProvider = apiProvider;
    this.utilsProvider = utilsProvider;
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public SchedulePresenter get() {
    // Every provider is read once per presenter; whether the injected objects are shared depends
    // only on those providers.
    SchedulePresenter instance = newPresenter();
    // Provider names do not match the presenter's field names; the mapping is in
    // SchedulePresenterMembersInjector.
    SchedulePresenterMembersInjector.injectApi(instance, apiProvider.get());
    SchedulePresenterMembersInjector.injectUtils(instance, utilsProvider.get());
    SchedulePresenterMembersInjector.injectRepository(instance, repositoryProvider.get());
    SchedulePresenterMembersInjector.injectService(instance, serviceProvider.get());
    SchedulePresenterMembersInjector.injectHelper(instance, helperProvider.get());
    return instance;
  }

  public static SchedulePresenterFactory create(Provider<TalkService> apiProvider,
      Provider<DeviceInfo> utilsProvider, Provider<SessionStore> repositoryProvider,
      Provider<FavoriteTalksPreference> serviceProvider, Provider<CalendarEventsPreference> helperProvider) {
    return new SchedulePresenterFactory(apiProvider, utilsProvider, repositoryProvider, serviceProvider, helperProvider);
  }

  public static SchedulePresenter newPresenter() {
    return new SchedulePresenter();
  }
}
