/*
 * Finds the recycler view and the empty layout in the fragment's view and stores them in its
 * fields, throwing if either id is missing or has another type. unbind clears both fields once and
 * throws if called again.
 */
package com.alrorel.page.speaker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appsrise.mobos.R;
import com.alrorel.utils.EmptyLayout;

public class SpeakerFragment_ViewBinding implements Unbinder {
  private SpeakerFragment target;

  public SpeakerFragment_ViewBinding(SpeakerFragment target, View source) {
    this.target = target;

    target.mSpeakerRecyclerView = Utils.findRequiredViewAsType(source, R.id.speaker_recycler_view, "field 'mSpeakerRecyclerView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.speakers_empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    SpeakerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpeakerRecyclerView = null;
    target.mEmptyLayout = null;
  }
}
