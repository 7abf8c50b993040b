/*
 * Connects RatingDialogFragment's four required views to its fields and routes rating_vote clicks
 * to voteClicked through a debouncing listener. A missing or wrongly typed view fails with the
 * quoted field name. unbind clears the fields and the listener, and only the first call succeeds.
 */
package com.alrorel.page.rating;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appsrise.mobos.R;

public class RatingDialogFragment_ViewBinding implements Unbinder {
  private RatingDialogFragment target;

  /**
   * Kept so unbind can remove the vote click listener.
   */
  private View voteView;

  public RatingDialogFragment_ViewBinding(RatingDialogFragment target, View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.rating_title, "field 'mTitleTextView'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_rating_bar, "field 'mRatingBar'", AppCompatRatingBar.class);
    View view;
    // A single lookup serves both the mVoteTextView field and the voteClicked handler.
    view = Utils.findRequiredView(source, R.id.rating_vote, "field 'mVoteTextView' and method 'voteClicked'");
    target.mVoteTextView = Utils.castView(view, R.id.rating_vote, "field 'mVoteTextView'", TextView.class);
    voteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.voteClicked();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.rating_progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RatingDialogFragment target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mRatingBar = null;
    target.mVoteTextView = null;
    target.mProgressBar = null;

    voteView.setOnClickListener(null);
    voteView = null;
  }
}
