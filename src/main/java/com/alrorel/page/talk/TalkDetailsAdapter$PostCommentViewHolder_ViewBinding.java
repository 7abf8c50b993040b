/*
 * Binds the post-comment form: it fills PostCommentViewHolder's two EditText fields, progress bar
 * and button, hooks text changes in each field to usernameChanged and commentChanged, and sends
 * button clicks to postCommentPressed. The watchers and the views they sit on are stored in fields
 * because unbind must remove exactly those TextWatcher instances, and removal needs the same
 * object that was added. Unbind nulls the holder fields, detaches the watchers and the click
 * listener, and throws if called twice.
 */
package com.alrorel.page.talk;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appsrise.mobos.R;

public class TalkDetailsAdapter$PostCommentViewHolder_ViewBinding implements Unbinder {
  private TalkDetailsAdapter.PostCommentViewHolder holder;

  private View nameView;

  private TextWatcher nameWatcher;

  private View textView;

  private TextWatcher textWatcher;

  private View buttonView;

  /**
   * Each watcher acts only in afterTextChanged, so the holder sees the whole new text once per
   * edit, including edits made by setText during a bind.
   */
  public TalkDetailsAdapter$PostCommentViewHolder_ViewBinding(final TalkDetailsAdapter.PostCommentViewHolder holder,
      View source) {
    this.holder = holder;

    View view;
    // The cast to TextView below is enough for addTextChangedListener, which TextView declares and
    // EditText inherits.
    view = Utils.findRequiredView(source, R.id.post_comment_username, "field 'nameEditText' and method 'usernameChanged'");
    holder.nameEditText = Utils.castView(view, R.id.post_comment_username, "field 'nameEditText'", EditText.class);
    nameView = view;
    nameWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        holder.usernameChanged();
      }
    };
    ((TextView) view).addTextChangedListener(nameWatcher);
    view = Utils.findRequiredView(source, R.id.post_comment_text, "field 'textEditText' and method 'commentChanged'");
    holder.textEditText = Utils.castView(view, R.id.post_comment_text, "field 'textEditText'", EditText.class);
    textView = view;
    textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        holder.commentChanged();
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    holder.progressBar = Utils.findRequiredViewAsType(source, R.id.post_comment_progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.post_comment_button, "field 'postCommentTextView' and method 'postCommentPressed'");
    holder.postCommentTextView = Utils.castView(view, R.id.post_comment_button, "field 'postCommentTextView'", TextView.class);
    buttonView = view;
    // Clicks go through DebouncingOnClickListener, which drops clicks that follow another too
    // closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.postCommentPressed();
      }
    });
  }

  @Override
  public void unbind() {
    TalkDetailsAdapter.PostCommentViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling this.holder before the rest makes a second unbind throw instead of touching cleared
    // fields.
    this.holder = null;

    holder.nameEditText = null;
    holder.textEditText = null;
    holder.progressBar = null;
    holder.postCommentTextView = null;

    ((TextView) nameView).removeTextChangedListener(nameWatcher);
    nameWatcher = null;
    nameView = null;
    ((TextView) textView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    textView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
