/*
 * Assigns the sticky header's day and date text views from an inflated header layout and clears
 * them on unbind; a second unbind throws.
 */
package com.alrorel.page.schedule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appsrise.mobos.R;

public class ScheduleAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private ScheduleAdapter.HeaderHolder target;

  public ScheduleAdapter$HeaderHolder_ViewBinding(ScheduleAdapter.HeaderHolder target, View source) {
    this.target = target;

    // A missing id fails at once with the description text instead of leaving a null field.
    target.dayTextView = Utils.findRequiredViewAsType(source, R.id.sticky_header_day_text, "field 'dayTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.sticky_header_date_text, "field 'dateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayTextView = null;
    target.dateTextView = null;
  }
}
