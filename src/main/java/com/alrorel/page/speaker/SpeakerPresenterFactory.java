package com.alrorel.page.speaker;

import com.alrorel.api.SpeakerService;
import com.alrorel.data.GSessionStore;
import com.alrorel.utils.DeviceInfo;

import f.c.b;

import i.a.a;

/**
 * Builds presenters whose three dependencies go into package-private fields instead of constructor
 * parameters.
 */
public final class SpeakerPresenterFactory implements b<SpeakerPresenter> {
  private final a<SpeakerService> serviceProvider;

  private final a<DeviceInfo> deviceInfoProvider;

  private final a<GSessionStore> storeProvider;


  public SpeakerPresenterFactory(a<SpeakerService> serviceProvider,
                                     a<DeviceInfo> deviceInfoProvider,
                                     a<GSessionStore> storeProvider) {
    this.serviceProvider = serviceProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public SpeakerPresenter get() {
    // Each call makes a new presenter and asks every provider again. Fields stay null until the
    // matching inject call runs.
    SpeakerPresenter instance = newInstance();
    SpeakerPresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
    SpeakerPresenterMembersInjector.injectNetworkUtils(instance, deviceInfoProvider.get());
    SpeakerPresenterMembersInjector.injectScheduleManager(instance, storeProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the three providers.
   */
  public static SpeakerPresenterFactory create(a<SpeakerService> serviceProvider,
                                                     a<DeviceInfo> deviceInfoProvider,
                                                     a<GSessionStore> storeProvider) {
    return new SpeakerPresenterFactory(serviceProvider, deviceInfoProvider, storeProvider);
  }

  /**
   * Returns a presenter with no dependencies set. Callers must inject before use.
   */
  public static SpeakerPresenter newInstance() {
    return new SpeakerPresenter();
  }
}
