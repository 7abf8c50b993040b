/*
 * Builds SpeakerPresenter instances for Dagger: the presenter has only a no-argument constructor,
 * so get() constructs it and then sets its three dependency fields through
 * SpeakerPresenterMembersInjector, taking each value from its Provider.
 */
package com.alrorel.page.speaker;

import com.alrorel.api.SpeakerService;
import com.alrorel.data.SpeakerStore;
import com.alrorel.utils.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeakerPresenterFactory implements Factory<SpeakerPresenter> {
  private final Provider<SpeakerService> serviceProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<SpeakerStore> storeProvider;


  public SpeakerPresenterFactory(Provider<SpeakerService> serviceProvider,
                                     Provider<DeviceInfo> deviceInfoProvider,
                                     Provider<SpeakerStore> storeProvider) {
    this.serviceProvider = serviceProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.storeProvider = storeProvider;
  }

  /**
   * Each call makes a new presenter and asks every provider again, so whether the service, device
   * info and store are shared depends on how those providers are scoped.
   */
  @Override
  public SpeakerPresenter get() {
    SpeakerPresenter instance = newInstance();
    SpeakerPresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
    SpeakerPresenterMembersInjector.injectNetworkUtils(instance, deviceInfoProvider.get());
    SpeakerPresenterMembersInjector.injectSpeakerStore(instance, storeProvider.get());
    return instance;
  }

  public static SpeakerPresenterFactory create(Provider<SpeakerService> serviceProvider,
                                                     Provider<DeviceInfo> deviceInfoProvider,
                                                     Provider<SpeakerStore> storeProvider) {
    return new SpeakerPresenterFactory(serviceProvider, deviceInfoProvider, storeProvider);
  }

  /**
   * Returns a presenter whose dependency fields are all still null; they must be injected before
   * refresh runs.
   */
  public static SpeakerPresenter newInstance() {
    return new SpeakerPresenter();
  }
}
