/*
 * Declares injection for the rating activity and the rating dialog fragment.
 */
package com.alrorel.page.rating;

public interface RatingComponent {
  void inject(RatingActivity activity);

  void inject(RatingDialogFragment fragment);
}
