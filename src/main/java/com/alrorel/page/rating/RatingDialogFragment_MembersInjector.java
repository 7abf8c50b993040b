/*
 * Stores the rating presenter in RatingDialogFragment's package-private field, casting the untyped
 * argument to RatingPresenter.
 */
package com.alrorel.page.rating;

public final class RatingDialogFragment_MembersInjector {
  public static void injectMembers(RatingDialogFragment instance, Object ratingPresenter) {
    instance.ratingPresenter = (RatingPresenter) ratingPresenter;
  }
}
