/*
 * Stores the rating presenter in RatingActivity's package-private field, casting the untyped
 * argument.
 */
package com.alrorel.page.rating;

public final class RatingActivity_MembersInjector {
  public static void injectMembers(RatingActivity instance, Object ratingPresenter) {
    instance.ratingPresenter = (RatingPresenter) ratingPresenter;
  }
}
