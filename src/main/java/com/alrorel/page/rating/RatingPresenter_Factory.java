package com.alrorel.page.rating;

import com.alrorel.api.TalkService;
import com.alrorel.utils.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingPresenter_Factory implements Factory<RatingPresenter> {
  private final Provider<TalkService> repositoryProvider;

  private final Provider<DeviceInfo> utilsProvider;

  public RatingPresenter_Factory(
      Provider<TalkService> repositoryProvider,
      Provider<DeviceInfo> utilsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.utilsProvider = utilsProvider;
  }

  /**
   * Each call builds a new presenter and sets repository and networkUtils after construction, so
   * both are null until injection finishes.
   */
  @Override
  public RatingPresenter get() {
    RatingPresenter instance = newInstance();
    RatingPresenter_MembersInjector.injectRepository(instance, repositoryProvider.get());
    RatingPresenter_MembersInjector.injectUtils(instance, utilsProvider.get());
    return instance;
  }

  /**
   * The providers are stored, not called, so nothing is resolved until get.
   */
  public static RatingPresenter_Factory create(
      Provider<TalkService> repositoryProvider,
      Provider<DeviceInfo> utilsProvider) {
    return new RatingPresenter_Factory(repositoryProvider, utilsProvider);
  }

  public static RatingPresenter newInstance() {
    return new RatingPresenter();
  }
}
