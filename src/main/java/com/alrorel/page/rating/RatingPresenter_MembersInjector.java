package com.alrorel.page.rating;

import com.alrorel.api.TalkService;
import com.alrorel.utils.DeviceInfo;

public final class RatingPresenter_MembersInjector {
  /**
   * Writes the fields directly. instance must be a RatingPresenter or the cast throws.
   */
  public static void injectRepository(Object instance, TalkService repository) {
    ((RatingPresenter) instance).repository = repository;
  }

  public static void injectUtils(Object instance, DeviceInfo networkUtils) {
    ((RatingPresenter) instance).networkUtils = networkUtils;
  }
}
