/*
 * Writes TalkService and DeviceInfo into a RatingPresenter's package-private fields. The instance
 * parameter is untyped and cast, so any other object throws ClassCastException.
 */
package com.alrorel.page.rating;

import com.alrorel.api.TalkService;
import com.alrorel.utils.DeviceInfo;

public final class RatingPresenter_MembersInjector {
  public static void injectTalkService(Object instance, TalkService talkService) {
    ((RatingPresenter) instance).talkService = talkService;
  }

  public static void injectNetworkUtils(Object instance, DeviceInfo networkUtils) {
    ((RatingPresenter) instance).networkUtils = networkUtils;
  }
}
