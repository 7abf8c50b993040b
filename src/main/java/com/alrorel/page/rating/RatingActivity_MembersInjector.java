package com.alrorel.page.rating;

import f.b;

public final class RatingActivity_MembersInjector implements b<RatingActivity> {
  /**
   * Casts to RatingPresenter, so any other object throws ClassCastException.
   */
  public static void injectMembers(RatingActivity instance, Object ratingPresenter) {
    instance.ratingPresenter = (RatingPresenter) ratingPresenter;
  }
}
