/*
 * Connects RatingActivity's layout to its fields and click handlers. The constructor looks up each
 * required view by id and fails with the quoted field or method name if a view is missing or has
 * the wrong type. It routes rating_vote clicks to voteClicked and rating_container clicks to
 * outsideClicked. unbind clears the fields and both listeners, and a second call throws.
 */
package com.alrorel.page.rating;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appsrise.mobos.R;

public class RatingActivity_ViewBinding implements Unbinder {
  private RatingActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View voteView;
  private View containerView;

  public RatingActivity_ViewBinding(RatingActivity target, View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.rating_title, "field 'mTitleTextView'", TextView.class);
    target.mDialogContainer = Utils.findRequiredViewAsType(source, R.id.rating_dialog_container, "field 'mDialogContainer'", ViewGroup.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_rating_bar, "field 'mRatingBar'", AppCompatRatingBar.class);
    View view;
    // One lookup serves both the mVoteTextView field and the voteClicked handler.
    view = Utils.findRequiredView(source, R.id.rating_vote, "field 'mVoteTextView' and method 'voteClicked'");
    target.mVoteTextView = Utils.castView(view, R.id.rating_vote, "field 'mVoteTextView'", TextView.class);
    voteView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not start two votes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.voteClicked();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.rating_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // rating_container has no field; it is looked up only for its click handler.
    view = Utils.findRequiredView(source, R.id.rating_container, "method 'outsideClicked'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.outsideClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RatingActivity target = this.target;
    // target doubles as the bound flag; once it is null, unbinding again is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mDialogContainer = null;
    target.mRatingBar = null;
    target.mVoteTextView = null;
    target.mProgressBar = null;

    voteView.setOnClickListener(null);
    voteView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
