/*
 * Connects a schedule row's views to ScheduleAdapter.ScheduleHolder and sends taps on the heart
 * icon to onLikeClicked and taps on the whole row to onItemClick. Those two views are kept in
 * fields so unbind can remove their click listeners after it clears the holder's fields.
 */
package com.alrorel.page.schedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appsrise.mobos.R;

public class ScheduleAdapter$ScheduleHolder_ViewBinding implements Unbinder {
  private ScheduleAdapter.ScheduleHolder target;

  private View likeView;
  private View itemView;

  public ScheduleAdapter$ScheduleHolder_ViewBinding(final ScheduleAdapter.ScheduleHolder target, View source) {
    this.target = target;

    View view;
    // Plain View fields use findRequiredView without a cast; typed fields use
    // findRequiredViewAsType.
    target.timeIndicatorView = Utils.findRequiredView(source, R.id.schedule_item_time_indicator, "field 'timeIndicatorView'");
    target.timeStartTextView = Utils.findRequiredViewAsType(source, R.id.schedule_item_time_start, "field 'timeStartTextView'", TextView.class);
    target.timeFinishTextView = Utils.findRequiredViewAsType(source, R.id.schedule_item_time_finish, "field 'timeFinishTextView'", TextView.class);
    target.speakerNameTextView = Utils.findRequiredViewAsType(source, R.id.schedule_item_speaker_name, "field 'speakerNameTextView'", TextView.class);
    target.scheduleTitleTextView = Utils.findRequiredViewAsType(source, R.id.schedule_item_title, "field 'scheduleTitleTextView'", TextView.class);
    target.scheduleNoSpeakersTitleTextView = Utils.findRequiredViewAsType(source, R.id.schedule_item_title_no_speakers, "field 'scheduleNoSpeakersTitleTextView'", TextView.class);
    // The heart is both a field and a click target, so it is looked up once, cast, and then given
    // the listener.
    view = Utils.findRequiredView(source, R.id.schedule_item_like, "field 'likeScheduleImageView' and method 'onLikeClicked'");
    target.likeScheduleImageView = Utils.castView(view, R.id.schedule_item_like, "field 'likeScheduleImageView'", ImageView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClicked();
      }
    });
    target.roomColorView = Utils.findRequiredView(source, R.id.schedule_item_room_color, "field 'roomColorView'");
    target.divider = Utils.findRequiredView(source, R.id.schedule_item_divider, "field 'divider'");
    // The row container has no field, only a click handler, so it is kept just for unbind; this
    // field is separate from the holder's own itemView.
    view = Utils.findRequiredView(source, R.id.schedule_item, "method 'onItemClick'");
    itemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleAdapter.ScheduleHolder target = this.target;
    // Bindings can be cleared only once; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeIndicatorView = null;
    target.timeStartTextView = null;
    target.timeFinishTextView = null;
    target.speakerNameTextView = null;
    target.scheduleTitleTextView = null;
    target.scheduleNoSpeakersTitleTextView = null;
    target.likeScheduleImageView = null;
    target.roomColorView = null;
    target.divider = null;

    // Listeners are removed after the fields are nulled, using the views the constructor kept.
    likeView.setOnClickListener(null);
    likeView = null;
    itemView.setOnClickListener(null);
    itemView = null;
  }
}
