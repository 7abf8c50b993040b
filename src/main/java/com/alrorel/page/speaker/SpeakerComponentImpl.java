/*
 * Builds the speaker page's object graph and injects its fragment. The builder requires an
 * AppComponent and creates the SpeakerModule itself. initialize chains the providers:
 * SpeakerService comes from the module, using AppComponent's Retrofit, and SpeakerPresenter is
 * built from that service, DeviceInfo and SpeakerStore. The service and the presenter are wrapped
 * in DoubleCheck, so each component creates them once and every inject call receives the same
 * presenter.
 */
package com.alrorel.page.speaker;

import dagger.internal.DoubleCheck;

import dagger.internal.Preconditions;

import com.alrorel.api.SpeakerService;
import com.alrorel.data.SpeakerStore;
import com.alrorel.di.AppComponent;
import com.alrorel.utils.DeviceInfo;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies SpeakerPresenter and its dependencies. Retrofit, DeviceInfo and SpeakerStore are read
 * from appComponent each time they are requested.
 */
public final class SpeakerComponentImpl implements SpeakerComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<SpeakerService> serviceProvider;

  private Provider<DeviceInfo> deviceInfoProvider;

  private Provider<SpeakerStore> speakerStoreProvider;

  private Provider<SpeakerPresenter> presenterProvider;

  private SpeakerComponentImpl(SpeakerModule speakerModule, AppComponent appComponent) {
    initialize(speakerModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SpeakerModule speakerModule, final AppComponent appComponent) {
    this.retrofitProvider = new RetrofitProvider(appComponent);
    // DoubleCheck caches the first service it creates, so Retrofit is requested only on that first
    // call.
    this.serviceProvider = DoubleCheck.provider(SpeakerModule_ProvideServiceFactory.create(speakerModule, retrofitProvider));
    this.deviceInfoProvider = new DeviceInfoProvider(appComponent);
    this.speakerStoreProvider = new SessionStoreProvider(appComponent);
    // The presenter is cached the same way, so a fragment injected again by this component gets
    // the same presenter instance.
    this.presenterProvider = DoubleCheck.provider(SpeakerPresenterFactory.create(serviceProvider, deviceInfoProvider, speakerStoreProvider));
  }

  @Override
  public void inject(SpeakerFragment speakerFragment) {
    injectFragment(speakerFragment);
  }

  /**
   * Returns the fragment for chaining; inject ignores the result.
   */
  private SpeakerFragment injectFragment(SpeakerFragment fragment) {
    SpeakerFragmentMembersInjector.injectPresenter(fragment, presenterProvider.get());
    return fragment;
  }

  public static final class Builder {
    private SpeakerModule speakerModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public SpeakerComponent build() {
      if (speakerModule == null) {
        this.speakerModule = new SpeakerModule();
      }
      // Fails in build when appComponent was never set, rather than when the first dependency is
      // requested.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SpeakerComponentImpl(speakerModule, appComponent);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects a null AppComponent at once.
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      Retrofit retrofit = appComponent.getRetrofit();
      // A null from appComponent becomes an exception at the point of request.
      Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable component method");
      return retrofit;
    }
  }

  private static class DeviceInfoProvider implements Provider<DeviceInfo> {
    private final AppComponent appComponent;

    DeviceInfoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DeviceInfo get() {
      DeviceInfo deviceInfo = appComponent.getDeviceInfo();
      Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
      return deviceInfo;
    }
  }

  /**
   * Reads appComponent.getSpeakerStore() on every get and rejects null.
   */
  private static class SessionStoreProvider implements Provider<SpeakerStore> {
    private final AppComponent appComponent;

    SessionStoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SpeakerStore get() {
      SpeakerStore speakerStore = appComponent.getSpeakerStore();
      Preconditions.checkNotNull(speakerStore, "Cannot return null from a non-@Nullable component method");
      return speakerStore;
    }
  }
}
