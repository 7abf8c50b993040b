/*
 * Builds a SchedulePresenter from dependencies exposed by an AppComponent and injects it into a
 * BaseSchedulesContainerFragment. The Builder collects the required AppComponent and creates a
 * default ScheduleModule, and the constructor then wires a chain of providers in initialize. Five
 * small nested providers forward to AppComponent getters and reject null results. The TalkService
 * and presenter providers are wrapped in DoubleCheck, so each is created once per component
 * instance. Every inject call then writes that same cached presenter into the fragment.
 */
package com.alrorel.page.schedule;

import dagger.internal.DoubleCheck;

import com.alrorel.preferences.CalendarEventsPreference;
import com.alrorel.preferences.FavoriteTalksPreference;
import com.alrorel.api.TalkService;
import com.alrorel.data.SessionStore;
import com.alrorel.di.AppComponent;
import com.alrorel.utils.DeviceInfo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerBaseSchedulesContainerComponent implements BaseSchedulesContainerComponent {
  /**
   * Assigned once in initialize, which the constructor calls, and not changed afterwards; after
   * that, only presenterProvider is read, by inject.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<TalkService> talkServiceProvider;

  private Provider<DeviceInfo> deviceInfoProvider;

  private Provider<SessionStore> sessionStoreProvider;

  private Provider<FavoriteTalksPreference> favoriteTalksPreferenceProvider;

  private Provider<CalendarEventsPreference> calendarEventsPreferenceProvider;

  private Provider<SchedulePresenter> presenterProvider;

  /**
   * Reached only through Builder.build, which has already supplied a ScheduleModule and checked
   * that the AppComponent is set.
   */
  private DaggerBaseSchedulesContainerComponent(ScheduleModule scheduleModuleParam,
      AppComponent appComponentParam) {
    initialize(scheduleModuleParam, appComponentParam);
  }

  /**
   * Call appComponent(...) on the returned builder before build(), or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls AppComponent.getRetrofit on each get, with no caching, and throws NullPointerException
   * if it returns null; the next four nested providers do the same for their own getters.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      Retrofit retrofit = appComponent.getRetrofit();
      Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable component method");
      return retrofit;
    }
  }

  private static class UtilsProvider implements Provider<DeviceInfo> {
    private final AppComponent appComponent;

    UtilsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DeviceInfo get() {
      DeviceInfo deviceInfo = appComponent.getDeviceInfo();
      Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
      return deviceInfo;
    }
  }

  private static class RepositoryProvider implements Provider<SessionStore> {
    private final AppComponent appComponent;

    RepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionStore get() {
      SessionStore sessionStore = appComponent.getSessionStore();
      Preconditions.checkNotNull(sessionStore, "Cannot return null from a non-@Nullable component method");
      return sessionStore;
    }
  }

  private static class ServiceProvider implements Provider<FavoriteTalksPreference> {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FavoriteTalksPreference get() {
      FavoriteTalksPreference favoriteTalksPreference = appComponent.getFavoriteTalksPreference();
      Preconditions.checkNotNull(favoriteTalksPreference, "Cannot return null from a non-@Nullable component method");
      return favoriteTalksPreference;
    }
  }

  private static class HelperProvider implements Provider<CalendarEventsPreference> {
    private final AppComponent appComponent;

    HelperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CalendarEventsPreference get() {
      CalendarEventsPreference calendarEventsPreference = appComponent.getCalendarEventsPreference();
      Preconditions.checkNotNull(calendarEventsPreference, "Cannot return null from a non-@Nullable component method");
      return calendarEventsPreference;
    }
  }

  /**
   * Runs once from the constructor and only creates providers; no dependency is fetched until the
   * first inject.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ScheduleModule scheduleModuleParam,
      final AppComponent appComponentParam) {
    // Order matters: talkServiceProvider is built from retrofitProvider, and presenterProvider is built
    // from the five providers above it. Each one must be assigned before it is passed on, or null
    // is captured.
    this.retrofitProvider = new RetrofitProvider(appComponentParam);
    // DoubleCheck caches the first result, so retrofit.create runs at most once per component, on
    // the first presenter request.
    this.talkServiceProvider = DoubleCheck.provider(ScheduleModule_ProvideApiFactory.create(scheduleModuleParam, retrofitProvider));
    this.deviceInfoProvider = new UtilsProvider(appComponentParam);
    this.sessionStoreProvider = new RepositoryProvider(appComponentParam);
    this.favoriteTalksPreferenceProvider = new ServiceProvider(appComponentParam);
    this.calendarEventsPreferenceProvider = new HelperProvider(appComponentParam);
    // Cached as well: every inject on this component hands out one SchedulePresenter, while
    // separate component instances build separate presenters.
    this.presenterProvider = DoubleCheck.provider(SchedulePresenterFactory.create(talkServiceProvider, deviceInfoProvider, sessionStoreProvider, favoriteTalksPreferenceProvider, calendarEventsPreferenceProvider));
  }

  /**
   * Each call overwrites the fragment's presenter field, even if it was already set.
   */
  @Override
  public void inject(BaseSchedulesContainerFragment fragment) {
    injectBaseSchedulesContainerFragment(fragment);
  }

  private BaseSchedulesContainerFragment injectBaseSchedulesContainerFragment(
      BaseSchedulesContainerFragment instance) {
    // The first call here triggers creation of the TalkService and the presenter; later calls
    // return the cached presenter.
    BaseSchedulesContainerMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Only appComponent has a setter, so scheduleModule is still null in build and a default
   * ScheduleModule is always created.
   */
  public static final class Builder {
    private ScheduleModule scheduleModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public BaseSchedulesContainerComponent build() {
      if (scheduleModule == null) {
        this.scheduleModule = new ScheduleModule();
      }
      // Throws IllegalStateException when appComponent(...) was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBaseSchedulesContainerComponent(scheduleModule, appComponent);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here with NullPointerException, so build can only fail on a missing
      // call.
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}
