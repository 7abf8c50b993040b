/*
 * Binds TalkDetailsActivity's RecyclerView and favourite button fields from a view hierarchy and
 * wires the button's clicks to heartImagePressed; unbind reverses each step.
 */
package com.alrorel.page.talk;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appsrise.mobos.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class TalkDetailsActivity_ViewBinding implements Unbinder {
  private TalkDetailsActivity target;

  private View favoriteButtonView;

  /**
   * Both lookups are required and throw if the id is missing or the view has the wrong type, so
   * the layout must contain both views.
   */
  public TalkDetailsActivity_ViewBinding(final TalkDetailsActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.talk_details_recycler_view, "field 'mRecyclerView'",
        RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.talk_details_favorite_button, "field 'mFloatingActionButton' and method 'heartImagePressed'");
    target.mFloatingActionButton = Utils.castView(view, R.id.talk_details_favorite_button, "field 'mFloatingActionButton'", FloatingActionButton.class);
    favoriteButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid double taps
    // do not reach heartImagePressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.heartImagePressed();
      }
    });
  }

  @Override
  public void unbind() {
    TalkDetailsActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mFloatingActionButton = null;

    // favoriteButtonView is kept only so this click listener can be removed here.
    favoriteButtonView.setOnClickListener(null);
    favoriteButtonView = null;

    this.target = null;
  }
}
