/*
 * Fills ProgressViewHolder's progressBar from the loading row's layout and clears it on unbind.
 * The holder's constructor runs this binding before it tints the bar, so the field is set by then,
 * and a second unbind throws.
 */
package com.alrorel.page.talk;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appsrise.mobos.R;

public class TalkDetailsAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
  private TalkDetailsAdapter.ProgressViewHolder holder;

  public TalkDetailsAdapter$ProgressViewHolder_ViewBinding(TalkDetailsAdapter.ProgressViewHolder holder, View source) {
    this.holder = holder;

    holder.progressBar = Utils.findRequiredViewAsType(source, R.id.item_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TalkDetailsAdapter.ProgressViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.progressBar = null;
  }
}
