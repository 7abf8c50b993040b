/*
 * Binds EmptyLayout's view fields to views found by id under a source view, and routes clicks on
 * the try-again button to target.tryAgain. The constructor does every lookup at once. unbind then
 * nulls those fields and detaches the click listener, and it may run only once per binding.
 */
package com.alrorel.utils;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appsrise.mobos.R;

public class EmptyLayout_ViewBinding implements Unbinder {
  private EmptyLayout target;

  private View tryAgainButton;

  public EmptyLayout_ViewBinding(final EmptyLayout target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes the lookup throw, and the quoted text names
    // the field in that error.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.empty_layout_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTryAgainLayout = Utils.findRequiredView(source, R.id.empty_layout_try_again_layout, "field 'mTryAgainLayout'");
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.empty_layout_error_text, "field 'mErrorText'", TextView.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_layout_empty_text, "field 'mEmptyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_layout_try_again_button, "method 'tryAgain'");
    // The button is kept so unbind can remove its listener later.
    tryAgainButton = view;
    // Butterknife's debouncing listener drops a rapid repeat click, so tryAgain is not run twice
    // for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tryAgain(v);
      }
    });
  }

  @Override
  public void unbind() {
    EmptyLayout target = this.target;
    // The target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mTryAgainLayout = null;
    target.mErrorText = null;
    target.mEmptyText = null;

    // Clearing the listener drops the anonymous class, which holds a reference to the target.
    tryAgainButton.setOnClickListener(null);
    tryAgainButton = null;
  }
}
