package com.alrorel.page.rating;

import f.b;

public final class RatingDialogFragment_MembersInjector implements b<RatingDialogFragment> {
  /**
   * Casts to RatingPresenter, so any other object throws ClassCastException.
   */
  public static void injectMembers(RatingDialogFragment instance, Object ratingPresenter) {
    instance.ratingPresenter = (RatingPresenter) ratingPresenter;
  }
}
