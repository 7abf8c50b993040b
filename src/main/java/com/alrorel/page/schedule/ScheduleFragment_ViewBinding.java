/*
 * Connects ScheduleFragment's RecyclerView field to the view with id schedule_recycler_view and
 * clears it again on unbind.
 */
package com.alrorel.page.schedule;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appsrise.mobos.R;

public class ScheduleFragment_ViewBinding implements Unbinder {
    private ScheduleFragment target;

    public ScheduleFragment_ViewBinding(ScheduleFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or that view is not a RecyclerView.
        target.mScheduleRecyclerView = Utils.findRequiredViewAsType(source, R.id.schedule_recycler_view, "field 'mScheduleRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ScheduleFragment target = this.target;
        // unbind works only once; a second call throws because target was set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScheduleRecyclerView = null;
    }
}
