/*
 * Wires the whole application graph: the builder collects the modules, the constructor passes them
 * to initialize, and initialize turns every binding into a provider field. Each provider is
 * wrapped by DoubleCheck, so nothing is built while the component is created; an object is made on
 * the first get() and the same instance is returned afterwards. Provider fields are linked to the
 * providers they depend on, so a single getter call can build a whole chain of objects. The
 * getters and inject methods only read these fields, so initialize must run before any of them.
 */
package com.alrorel.di;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.alrorel.ConferenceApplication;
import com.alrorel.ConferenceApplication_MembersInjector;
import com.alrorel.base.BaseFragment;
import com.alrorel.model.Session;
import com.alrorel.model.SessionEntity;
import com.alrorel.model.SessionEntity2;
import com.alrorel.model.Speaker;
import com.alrorel.model.SpeakerEntity;
import com.alrorel.modules.CrashlyticsModule;
import com.alrorel.modules.CrashlyticsProvider;
import com.alrorel.modules.LoggingTreeProvider;
import com.alrorel.modules.network.CacheProvider;
import com.alrorel.modules.network.CallAdapterFactoryProvider;
import com.alrorel.modules.network.ConverterFactoryProvider;
import com.alrorel.modules.network.GsonProvider;
import com.alrorel.modules.network.InterceptorProvider;
import com.alrorel.modules.network.LoggingInterceptorProvider;
import com.alrorel.modules.network.NetworkModule;
import com.alrorel.modules.network.OkHttpClientProvider;
import com.alrorel.modules.network.RetrofitProvider;
import com.alrorel.modules.network.response.AboutResponse;
import com.alrorel.preferences.CalendarEventsPreference;
import com.alrorel.preferences.CalendarEventsPreferenceFactory;
import com.alrorel.preferences.FavoriteTalksPreference;
import com.alrorel.preferences.FavoriteTalksPreferenceFactory;
import com.alrorel.preferences.PreferencesFactory;
import com.alrorel.preferences.PreferencesModule;
import com.alrorel.preferences.UsernamePreference;
import com.alrorel.preferences.UsernamePreferenceFactory;
import com.alrorel.data.CalendarRepositoryFactory;
import com.alrorel.data.ToSessionMapperFactory;
import com.alrorel.data.ToSpeakerMapperFactory;
import com.alrorel.data.SessionStore;
import com.alrorel.data.RealmConfigurationFactory;
import com.alrorel.data.RealmProvider;
import com.alrorel.data.RealmProviderFactory;
import com.alrorel.data.RealmToTalkMapperFactory;
import com.alrorel.data.RepositoryModule;
import com.alrorel.data.ToSessionEntityMapperFactory;
import com.alrorel.data.SpeakerStore;
import com.alrorel.data.ToSpeakerEntityMapperFactory;
import com.alrorel.data.TalkRepository;
import com.alrorel.data.TalkRepositoryFactory;
import com.alrorel.data.TalkToRealmMapperFactory;
import com.alrorel.data.UserDataRepositoryFactory;
import com.alrorel.function.Mapper;
import com.alrorel.utils.DeviceInfo;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import io.fabric.sdk.android.Fabric;
import timber.log.Timber;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Built on first use, inside injectApplication.
   */
  private Provider<Timber.Tree> loggerProvider;

  private Provider<ConferenceApplication> applicationProvider;

  /**
   * Depends on applicationProvider, so its first get() also resolves the ConferenceApplication
   * binding.
   */
  private Provider<Fabric> crashlyticsProvider;

  private Provider<Cache> cacheProvider;

  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private Provider<Interceptor> interceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Converter.Factory> converterFactoryProvider;

  private Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  /**
   * Top of the network chain: the OkHttpClient, the converter factory and the call adapter factory
   * all feed into it.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<ConnectivityManager> connectivityManagerProvider;

  private Provider<DeviceInfo> deviceInfoProvider;

  private Provider<RealmConfiguration> realmConfigurationProvider;

  private Provider<RealmProvider> realmProvider;

  private Provider<Mapper<Session, SessionEntity2>> sessionToEntityMapper;

  private Provider<Mapper<SessionEntity2, Session>> entityToSessionMapper;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<FavoriteTalksPreference> favoriteTalksPreferenceProvider;

  private Provider<CalendarEventsPreference> calendarEventsPreferenceProvider;

  private Provider<SessionStore> sessionStoreProvider;

  private Provider<Mapper<Speaker, SpeakerEntity>> speakerToEntityMapper;

  private Provider<Mapper<SpeakerEntity, Speaker>> entityToSpeakerMapper;

  private Provider<SpeakerStore> speakerStoreProvider;

  private Provider<Mapper<AboutResponse.AboutData, SessionEntity>> talkToRealmMapper;

  private Provider<Mapper<SessionEntity, AboutResponse.AboutData>> realmToTalkMapper;

  private Provider<TalkRepository> talkRepositoryProvider;

  private Provider<UsernamePreference> usernamePreferenceProvider;

  /**
   * Private, so instances come only from Builder.build, which makes sure every module argument is
   * non-null.
   */
  private DaggerAppComponent(
      AppModule appModuleParam,
      NetworkModule networkModuleParam,
      RepositoryModule repositoryModuleParam,
      CrashlyticsModule crashlyticsModuleParam,
      PreferencesModule preferencesModuleParam) {

    initialize(
        appModuleParam,
        networkModuleParam,
        repositoryModuleParam,
        crashlyticsModuleParam,
        preferencesModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the fields in dependency order: each create call receives provider fields assigned
   * above it. Moving a line above its dependencies would hand a null provider to that factory.
   * Only provider wrappers are made here; no dependency object is instantiated.
   */
  private void initialize(
      final AppModule appModuleParam,
      final NetworkModule networkModuleParam,
      final RepositoryModule repositoryModuleParam,
      final CrashlyticsModule crashlyticsModuleParam,
      final PreferencesModule preferencesModuleParam) {
    // The logger and the crash reporter come from the same CrashlyticsModule, and both are
    // consumed by injectApplication.
    this.loggerProvider =
        DoubleCheck.provider(LoggingTreeProvider.create(crashlyticsModuleParam));
    // Crash reporting, the HTTP cache and SharedPreferences below all take this provider, so it
    // must be assigned before them.
    this.applicationProvider =
        DoubleCheck.provider(ApplicationFactory.create(appModuleParam));
    this.crashlyticsProvider =
        DoubleCheck.provider(
            CrashlyticsProvider.create(crashlyticsModuleParam, applicationProvider));
    // The cache depends on the application binding.
    this.cacheProvider =
        DoubleCheck.provider(CacheProvider.create(networkModuleParam, applicationProvider));
    this.loggingInterceptorProvider =
        DoubleCheck.provider(LoggingInterceptorProvider.create(networkModuleParam));
    this.interceptorProvider =
        DoubleCheck.provider(InterceptorProvider.create(networkModuleParam));
    this.okHttpClientProvider =
        DoubleCheck.provider(
            OkHttpClientProvider.create(
                networkModuleParam,
                cacheProvider,
                loggingInterceptorProvider,
                interceptorProvider));
    // GsonProvider takes no module; DoubleCheck keeps one Gson, which the converter factory
    // reuses.
    this.gsonProvider = DoubleCheck.provider(GsonProvider.create());
    this.converterFactoryProvider =
        DoubleCheck.provider(ConverterFactoryProvider.create(networkModuleParam, gsonProvider));
    this.callAdapterFactoryProvider =
        DoubleCheck.provider(CallAdapterFactoryProvider.create(networkModuleParam));
    // For example, the first getRetrofit() call builds the Cache, both interceptors, the
    // OkHttpClient, Gson and the two Retrofit factories before Retrofit itself; later calls reuse
    // all of them.
    this.retrofitProvider =
        DoubleCheck.provider(
            RetrofitProvider.create(
                networkModuleParam,
                okHttpClientProvider,
                converterFactoryProvider,
                callAdapterFactoryProvider));
    // Only DeviceInfo uses this provider, so the ConnectivityManager is first fetched through
    // getDeviceInfo.
    this.connectivityManagerProvider =
        DoubleCheck.provider(ConnectivityManagerFactory.create(appModuleParam));
    this.deviceInfoProvider =
        DoubleCheck.provider(
            NetworkHelperFactory.create(appModuleParam, connectivityManagerProvider));
    // One Realm configuration and one RealmProvider are shared by SessionStore,
    // SpeakerStore and TalkRepository.
    this.realmConfigurationProvider =
        DoubleCheck.provider(RealmConfigurationFactory.create(repositoryModuleParam));
    this.realmProvider =
        DoubleCheck.provider(
            RealmProviderFactory.create(repositoryModuleParam, realmConfigurationProvider));
    // Each mapper is a single instance within this component and goes to one consumer only; this
    // session pair goes to SessionStore.
    this.sessionToEntityMapper =
        DoubleCheck.provider(ToSessionEntityMapperFactory.create(repositoryModuleParam));
    this.entityToSessionMapper =
        DoubleCheck.provider(ToSessionMapperFactory.create(repositoryModuleParam));
    // One SharedPreferences instance backs all three preference wrappers: favorites, calendar
    // events and username.
    this.sharedPreferencesProvider =
        DoubleCheck.provider(PreferencesFactory.create(preferencesModuleParam, applicationProvider));
    this.favoriteTalksPreferenceProvider =
        DoubleCheck.provider(
            FavoriteTalksPreferenceFactory.create(
                preferencesModuleParam, sharedPreferencesProvider));
    this.calendarEventsPreferenceProvider =
        DoubleCheck.provider(
            CalendarEventsPreferenceFactory.create(
                preferencesModuleParam, sharedPreferencesProvider));
    // Needs both preference stores, so the first getSessionStore() call also builds
    // SharedPreferences, FavoriteTalksPreference and CalendarEventsPreference.
    this.sessionStoreProvider =
        DoubleCheck.provider(
            UserDataRepositoryFactory.create(
                repositoryModuleParam,
                realmProvider,
                sessionToEntityMapper,
                entityToSessionMapper,
                favoriteTalksPreferenceProvider,
                calendarEventsPreferenceProvider));
    this.speakerToEntityMapper =
        DoubleCheck.provider(ToSpeakerEntityMapperFactory.create(repositoryModuleParam));
    this.entityToSpeakerMapper =
        DoubleCheck.provider(ToSpeakerMapperFactory.create(repositoryModuleParam));
    // SpeakerStore is bound through CalendarRepositoryFactory, with the speaker mappers in
    // both directions.
    this.speakerStoreProvider =
        DoubleCheck.provider(
            CalendarRepositoryFactory.create(
                repositoryModuleParam,
                realmProvider,
                speakerToEntityMapper,
                entityToSpeakerMapper));
    this.talkToRealmMapper =
        DoubleCheck.provider(TalkToRealmMapperFactory.create(repositoryModuleParam));
    this.realmToTalkMapper =
        DoubleCheck.provider(RealmToTalkMapperFactory.create(repositoryModuleParam));
    // TalkRepository maps AboutResponse.AboutData to SessionEntity and back, using the two mappers above.
    this.talkRepositoryProvider =
        DoubleCheck.provider(
            TalkRepositoryFactory.create(
                repositoryModuleParam, realmProvider, talkToRealmMapper, realmToTalkMapper));
    // Assigned last; it only needs sharedPreferencesProvider to precede it.
    this.usernamePreferenceProvider =
        DoubleCheck.provider(UsernamePreferenceFactory.create(preferencesModuleParam, sharedPreferencesProvider));
  }

  /**
   * Each getter calls get() on its DoubleCheck provider, so the first call builds the object and
   * its dependencies, and later calls return the same instance.
   */
  @Override
  public FavoriteTalksPreference getFavoriteTalksPreference() {
    return favoriteTalksPreferenceProvider.get();
  }

  @Override
  public SpeakerStore getSpeakerStore() {
    return speakerStoreProvider.get();
  }

  /**
   * Returns the object AppModule holds as its application context, cast to ConferenceApplication.
   */
  @Override
  public ConferenceApplication getApplication() {
    return applicationProvider.get();
  }

  @Override
  public TalkRepository getTalkRepository() {
    return talkRepositoryProvider.get();
  }

  @Override
  public CalendarEventsPreference getCalendarEventsPreference() {
    return calendarEventsPreferenceProvider.get();
  }

  @Override
  public Retrofit getRetrofit() {
    return retrofitProvider.get();
  }

  @Override
  public SessionStore getSessionStore() {
    return sessionStoreProvider.get();
  }

  @Override
  public UsernamePreference getUsernamePreference() {
    return usernamePreferenceProvider.get();
  }

  /**
   * The first call also fetches the ConnectivityManager through AppModule.
   */
  @Override
  public DeviceInfo getDeviceInfo() {
    return deviceInfoProvider.get();
  }

  /**
   * Sets the application's logger and crash reporter fields through injectApplication.
   */
  @Override
  public void inject(ConferenceApplication application) {
    injectApplication(application);
  }

  /**
   * BaseFragment has no injected fields, so nothing is set.
   */
  @Override
  public void inject(BaseFragment fragment) {
  }

  /**
   * Getting the crash reporter also triggers applicationProvider, so AppModule.getApplication runs
   * on the first injection. Both values are passed to the members injector, and the same instance
   * is returned.
   */
  private ConferenceApplication injectApplication(ConferenceApplication instance) {
    ConferenceApplication_MembersInjector.injectLogger(instance, loggerProvider.get());
    ConferenceApplication_MembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
    return instance;
  }

  /**
   * Only appModule can be set; build() always creates the other four modules with their
   * no-argument constructors.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private RepositoryModule repositoryModule;

    private CrashlyticsModule crashlyticsModule;

    private PreferencesModule preferencesModule;

    private Builder() {
    }

    /**
     * Throws IllegalStateException when appModule was never set, since AppModule needs a Context
     * and has no default. The defaults are stored on this builder, so a second build() reuses the
     * same module objects but makes a new component.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (crashlyticsModule == null) {
        this.crashlyticsModule = new CrashlyticsModule();
      }
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      return new DaggerAppComponent(
          appModule, networkModule, repositoryModule, crashlyticsModule, preferencesModule);
    }

    /**
     * Rejects null at once with NullPointerException, so build() sees null only when this was
     * never called.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
