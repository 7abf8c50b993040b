/*
 * Wires the comments header row's divider view into CommentHeaderViewHolder and clears it again on
 * unbind. The constructor throws if the layout lacks the divider id, and unbind may run only once,
 * since a second call throws.
 */
package com.alrorel.page.talk;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appsrise.mobos.R;

public class TalkDetailsAdapter$CommentHeaderViewHolder_ViewBinding implements Unbinder {
  private TalkDetailsAdapter.CommentHeaderViewHolder holder;

  public TalkDetailsAdapter$CommentHeaderViewHolder_ViewBinding(TalkDetailsAdapter.CommentHeaderViewHolder holder,
      View source) {
    this.holder = holder;

    holder.divider = Utils.findRequiredView(source, R.id.comments_header_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    TalkDetailsAdapter.CommentHeaderViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.divider = null;
  }
}
