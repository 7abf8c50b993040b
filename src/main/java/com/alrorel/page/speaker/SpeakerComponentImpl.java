package com.alrorel.page.speaker;

import com.alrorel.api.SpeakerService;
import com.alrorel.data.GSessionStore;
import com.alrorel.di.AppComponent;
import com.alrorel.utils.DeviceInfo;

import i.a.a;

import retrofit2.Retrofit;

/**
 * Supplies SpeakerPresenter and its dependencies. Retrofit, DeviceInfo and GSessionStore are read
 * from appComponent each time they are requested.
 */
public final class SpeakerComponentImpl implements SpeakerComponent {
  private a<Retrofit> retrofitProvider;

  private a<SpeakerService> serviceProvider;

  private a<DeviceInfo> utilsProvider;

  private a<GSessionStore> repositoryProvider;

  private a<SpeakerPresenter> presenterProvider;

  private SpeakerComponentImpl(SpeakerModule speakerModule, AppComponent appComponent) {
    initialize(speakerModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: serviceProvider needs retrofitProvider, and presenterProvider needs the
   * service, device-info and store providers already assigned.
   */
  private void initialize(final SpeakerModule speakerModule, final AppComponent appComponent) {
    this.retrofitProvider = new RetrofitProvider(appComponent);
    this.serviceProvider = f.c.a.a(SpeakerModule_ProvideServiceFactory.create(speakerModule, retrofitProvider));
    this.utilsProvider = new DeviceInfoProvider(appComponent);
    this.repositoryProvider = new SessionStoreProvider(appComponent);
    this.presenterProvider = f.c.a.a(SpeakerPresenterFactory.create(serviceProvider, utilsProvider, repositoryProvider));
  }

  @Override
  public void inject(SpeakerFragment speakerFragment) {
    injectFragment(speakerFragment);
  }

  private SpeakerFragment injectFragment(SpeakerFragment fragment) {
    // The presenter is taken from presenterProvider on every inject.
    SpeakerFragmentMembersInjector.injectPresenter(fragment, presenterProvider.get());
    return fragment;
  }

  public static final class Builder {
    private SpeakerModule speakerModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * There is no setter for speakerModule, so it is always a new default SpeakerModule.
     * appComponent must be set through appComponent() first.
     */
    public SpeakerComponent build() {
      if (speakerModule == null) {
        this.speakerModule = new SpeakerModule();
      }
      f.c.c_2.a(appComponent, AppComponent.class);
      return new SpeakerComponentImpl(speakerModule, appComponent);
    }

    public Builder appComponent(AppComponent appComponent) {
      f.c.c_2.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  private static class RetrofitProvider implements a<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // The message states that a null Retrofit may not be returned here.
      Retrofit retrofit = appComponent.getRetrofit();
      f.c.c_2.a(retrofit, "Cannot return null from a non-@Nullable component method");
      return retrofit;
    }
  }

  private static class DeviceInfoProvider implements a<DeviceInfo> {
    private final AppComponent appComponent;

    DeviceInfoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DeviceInfo get() {
      DeviceInfo utils = appComponent.getNetworkHelper();
      f.c.c_2.a(utils, "Cannot return null from a non-@Nullable component method");
      return utils;
    }
  }

  private static class SessionStoreProvider implements a<GSessionStore> {
    private final AppComponent appComponent;

    SessionStoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GSessionStore get() {
      GSessionStore repository = appComponent.getRepository();
      f.c.c_2.a(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }
}
