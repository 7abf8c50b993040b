/*
 * Supplies RatingPresenter instances to the rating component. create stores providers for
 * TalkService and DeviceInfo. get pulls one of each and field-injects them into a new presenter
 * through RatingPresenter_MembersInjector.
 */
package com.alrorel.page.rating;

import com.alrorel.api.TalkService;
import com.alrorel.utils.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingPresenter_Factory implements Factory<RatingPresenter> {
  /**
   * Each presenter get calls this provider; in RatingComponentImpl it returns one cached
   * TalkService.
   */
  private final Provider<TalkService> talkServiceProvider;

  /**
   * Queried on every presenter get; it ends up in the presenter's networkUtils field.
   */
  private final Provider<DeviceInfo> networkUtilsProvider;

  public RatingPresenter_Factory(
      Provider<TalkService> talkServiceProvider,
      Provider<DeviceInfo> networkUtilsProvider) {
    this.talkServiceProvider = talkServiceProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  /**
   * Each call builds a new presenter and sets talkService and networkUtils after construction, so
   * both are null until injection finishes.
   */
  @Override
  public RatingPresenter get() {
    RatingPresenter instance = newInstance();
    RatingPresenter_MembersInjector.injectTalkService(instance, talkServiceProvider.get());
    RatingPresenter_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    return instance;
  }

  public static RatingPresenter_Factory create(
      Provider<TalkService> talkServiceProvider,
      Provider<DeviceInfo> networkUtilsProvider) {
    return new RatingPresenter_Factory(talkServiceProvider, networkUtilsProvider);
  }

  /**
   * Plain construction only; the returned presenter has no services set.
   */
  public static RatingPresenter newInstance() {
    return new RatingPresenter();
  }
}
