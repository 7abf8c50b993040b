/*
 * Fills CommentViewHolder's four view fields from a comment row's layout and nulls them again on
 * unbind, the pair that ButterKnife.bind and Unbinder.unbind drive.
 */
package com.alrorel.page.talk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appsrise.mobos.R;

public class TalkDetailsAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private TalkDetailsAdapter.CommentViewHolder holder;

  public TalkDetailsAdapter$CommentViewHolder_ViewBinding(TalkDetailsAdapter.CommentViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if its id is missing from the layout or the view has another type, so a
    // broken layout fails when the row is created, not when it is bound.
    holder.imageImageView = Utils.findRequiredViewAsType(source, R.id.item_comment_image, "field 'imageImageView'", ImageView.class);
    holder.nameTextView = Utils.findRequiredViewAsType(source, R.id.item_comment_name, "field 'nameTextView'", TextView.class);
    holder.dateTextView = Utils.findRequiredViewAsType(source, R.id.item_comment_date, "field 'dateTextView'", TextView.class);
    holder.textTextView = Utils.findRequiredViewAsType(source, R.id.item_comment_text, "field 'textTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TalkDetailsAdapter.CommentViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the holder first is what makes any later unbind throw.
    this.holder = null;

    holder.imageImageView = null;
    holder.nameTextView = null;
    holder.dateTextView = null;
    holder.textTextView = null;
  }
}
