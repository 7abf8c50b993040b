/*
 * Binds the talk header row: it fills HeaderViewHolder's eleven view fields from the layout and
 * routes clicks on the calendar, rate and live views to the holder's handler methods. The
 * constructor keeps those three views in its own fields so that unbind, after nulling every holder
 * field, can detach their click listeners. Clicks go through DebouncingOnClickListener, which
 * drops a click that follows another too closely. Unbind may run once, and a second call throws.
 */
package com.alrorel.page.talk;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appsrise.mobos.R;

public class TalkDetailsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private TalkDetailsAdapter.HeaderViewHolder holder;

  /**
   * Kept only so unbind can remove the click listener set in the constructor; rateView and
   * viewLiveView serve the same purpose.
   */
  private View addToCalendarView;

  private View rateView;

  private View viewLiveView;

  /**
   * holder is final because the anonymous listeners below capture it; they call that captured
   * holder, not this binding's field, which unbind clears.
   */
  public TalkDetailsAdapter$HeaderViewHolder_ViewBinding(final TalkDetailsAdapter.HeaderViewHolder holder,
      View source) {
    this.holder = holder;

    holder.container = Utils.findRequiredViewAsType(source, R.id.event_details_header_container, "field 'container'", ConstraintLayout.class);
    holder.title = Utils.findRequiredViewAsType(source, R.id.event_details_title, "field 'title'", TextView.class);
    holder.schedule = Utils.findRequiredViewAsType(source, R.id.event_details_schedule, "field 'schedule'", TextView.class);
    holder.description = Utils.findRequiredViewAsType(source, R.id.event_details_description, "field 'description'", TextView.class);
    View view;
    // The view is looked up once and then cast for the field, and the cast throws if it isn't a
    // TextView. The description string names both the field and the click method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.event_details_add_to_calendar, "field 'addToCalendar' and method 'addToCalenderPressed'");
    holder.addToCalendar = Utils.castView(view, R.id.event_details_add_to_calendar, "field 'addToCalendar'", TextView.class);
    addToCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.addToCalenderPressed();
      }
    });
    holder.ratingValue = Utils.findRequiredViewAsType(source, R.id.event_details_rating, "field 'ratingValue'", TextView.class);
    holder.ratingNumber = Utils.findRequiredViewAsType(source, R.id.event_details_rating_number, "field 'ratingNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.event_details_rate, "field 'rate' and method 'ratePressed'");
    holder.rate = Utils.castView(view, R.id.event_details_rate, "field 'rate'", TextView.class);
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.ratePressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.event_details_view_live, "field 'viewVideoTextView' and method 'viewLivePressed'");
    holder.viewVideoTextView = Utils.castView(view, R.id.event_details_view_live, "field 'viewVideoTextView'", TextView.class);
    viewLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.viewLivePressed();
      }
    });
    holder.speakersDividerView = Utils.findRequiredView(source, R.id.event_details_speakers_divider, "field 'speakersDividerView'");
    holder.footer = Utils.findRequiredViewAsType(source, R.id.event_details_footer, "field 'footer'", TextView.class);
  }

  @Override
  public void unbind() {
    TalkDetailsAdapter.HeaderViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.container = null;
    holder.title = null;
    holder.schedule = null;
    holder.description = null;
    holder.addToCalendar = null;
    holder.ratingValue = null;
    holder.ratingNumber = null;
    holder.rate = null;
    holder.viewVideoTextView = null;
    holder.speakersDividerView = null;
    holder.footer = null;

    // Removing the listeners drops the views' references to the listeners that still point at the
    // holder.
    addToCalendarView.setOnClickListener(null);
    addToCalendarView = null;
    rateView.setOnClickListener(null);
    rateView = null;
    viewLiveView.setOnClickListener(null);
    viewLiveView = null;
  }
}
