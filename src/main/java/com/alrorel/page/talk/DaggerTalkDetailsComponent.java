/*
 * Builds and wires the talk-details dependency graph. The Builder takes a required AppComponent
 * and an optional ScheduleModule. The constructor stores the AppComponent, and initialize chains
 * providers from it through the module factories into the presenter factory. Six small nested
 * providers each forward one AppComponent getter and reject a null result. inject then fills a
 * TalkDetailsActivity with a presenter and a username preference. The talk service, calendar
 * helper and presenter providers are wrapped in DoubleCheck, so each is created once on first use
 * and reused for the life of this component; repeated inject calls on one component therefore
 * share one presenter.
 */
package com.alrorel.page.talk;

import com.alrorel.ConferenceApplication;
import com.alrorel.api.TalkService;
import com.alrorel.di.AppComponent;
import com.alrorel.data.SessionStore;
import com.alrorel.page.schedule.ScheduleModule;
import com.alrorel.page.schedule.ScheduleModule_ProvideApiFactory;
import com.alrorel.page.schedule.ScheduleModule_ProvideUtilsFactory;
import com.alrorel.preferences.CalendarEventsPreference;
import com.alrorel.preferences.FavoriteTalksPreference;
import com.alrorel.utils.CalendarHelper;
import com.alrorel.utils.DeviceInfo;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerTalkDetailsComponent implements TalkDetailsComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<TalkService> apiServiceProvider;

  private Provider<DeviceInfo> deviceInfoProvider;

  private Provider<ConferenceApplication> applicationProvider;

  private Provider<CalendarHelper> helperProvider;

  private Provider<SessionStore> sessionStoreProvider;

  private Provider<FavoriteTalksPreference> favoriteTalksPreferenceProvider;

  private Provider<CalendarEventsPreference> calendarEventsPreferenceProvider;

  private Provider<TalkDetailsPresenter> presenterProvider;

  /**
   * Kept alongside the providers because injectMembers reads the username preference straight from
   * it rather than through a provider.
   */
  private final AppComponent appComponent;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter comes from the cached provider. The username preference is fetched from the
   * AppComponent on every call, and a null result throws NullPointerException with the given
   * message. Returns the same instance it was given.
   */
  private TalkDetailsActivity injectMembers(TalkDetailsActivity instance) {
    TalkDetailsActivity_MembersInjector.injectPresenter(
        instance, presenterProvider.get());
    TalkDetailsActivity_MembersInjector.injectUsernamePreference(
        instance, Preconditions.checkNotNull(appComponent.getUsernamePreference(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private DaggerTalkDetailsComponent(ScheduleModule scheduleModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // All providers must be assigned before any inject call, since injectMembers reads
    // presenterProvider without a null check.
    initialize(scheduleModuleParam, appComponentParam);
  }

  /**
   * Order matters: every provider handed to a factory must already be assigned. So the Retrofit
   * provider precedes the talk service, the application provider precedes the calendar helper, and
   * all six precede the presenter factory.
   */
  private void initialize(final ScheduleModule scheduleModuleParam, final AppComponent appComponentParam) {
    this.retrofitProvider = new RetrofitProvider(appComponentParam);
    // DoubleCheck memoises the factory, so Retrofit is read and the service built only on the
    // first get.
    this.apiServiceProvider = DoubleCheck.provider(ScheduleModule_ProvideApiFactory.create(scheduleModuleParam, retrofitProvider));
    this.deviceInfoProvider = new UtilsProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.helperProvider =
        DoubleCheck.provider(ScheduleModule_ProvideUtilsFactory.create(scheduleModuleParam, applicationProvider));
    this.sessionStoreProvider = new ContentProvider(appComponentParam);
    this.favoriteTalksPreferenceProvider = new SessionProvider(appComponentParam);
    this.calendarEventsPreferenceProvider = new ModelProvider(appComponentParam);
    // Argument order must match the factory constructor: service, device info, calendar helper,
    // session store, favorites, calendar events. Swapping two providers of different types would
    // not compile, but the order is still the contract.
    this.presenterProvider =
        DoubleCheck.provider(TalkDetailsPresenter_Factory.create(apiServiceProvider, deviceInfoProvider, helperProvider, sessionStoreProvider, favoriteTalksPreferenceProvider, calendarEventsPreferenceProvider));
  }

  @Override
  public void inject(TalkDetailsActivity target) {
    injectMembers(target);
  }

  /**
   * Forwards to the AppComponent on each get with no caching, and a null return throws
   * NullPointerException. The other nested providers below follow the same pattern for their own
   * getter.
   */
  private static class ModelProvider implements Provider<CalendarEventsPreference> {
    private final AppComponent appComponent;

    ModelProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CalendarEventsPreference get() {
      return Preconditions.checkNotNull(appComponent.getCalendarEventsPreference(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionProvider implements Provider<FavoriteTalksPreference> {
    private final AppComponent appComponent;

    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FavoriteTalksPreference get() {
      return Preconditions.checkNotNull(appComponent.getFavoriteTalksPreference(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ContentProvider implements Provider<SessionStore> {
    private final AppComponent appComponent;

    ContentProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionStore get() {
      return Preconditions.checkNotNull(appComponent.getSessionStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<ConferenceApplication> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConferenceApplication get() {
      return Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UtilsProvider implements Provider<DeviceInfo> {
    private final AppComponent appComponent;

    UtilsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DeviceInfo get() {
      return Preconditions.checkNotNull(appComponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ScheduleModule scheduleModule;

    private AppComponent appComponent;

    public TalkDetailsComponent build() {
      // When no module was set, a default ScheduleModule is created here.
      if (scheduleModule == null) {
        this.scheduleModule = new ScheduleModule();
      }
      // The AppComponent has no default, so build throws IllegalStateException if appComponent was
      // never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTalkDetailsComponent(scheduleModule, appComponent);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once, so the failure points at this call rather than at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Private so that instances come only from builder().
     */
    private Builder() {
    }
  }
}
