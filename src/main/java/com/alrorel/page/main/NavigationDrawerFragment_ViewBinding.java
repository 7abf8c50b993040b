/*
 * Assigns NavigationDrawerFragment's four drawer buttons from the inflated view and routes each
 * button's clicks to its handler method on the fragment. It keeps its own reference to each button
 * so unbind can remove the listeners after clearing the fragment's fields. A second unbind call
 * throws.
 */
package com.alrorel.page.main;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appsrise.mobos.R;

public class NavigationDrawerFragment_ViewBinding implements Unbinder {
    private NavigationDrawerFragment target;
    private View drawerInfoView;
    private View drawerLocationView;
    private View drawerScheduleView;
    private View drawerSpeakersView;

    public NavigationDrawerFragment_ViewBinding(final NavigationDrawerFragment target, View source) {
        this.target = target;
        // Each button is looked up, cast with its field named in any error, stored and given a
        // listener, in the order schedule, speakers, location, info. A missing id or a view that
        // is not a Button throws here.
        View view = Utils.findRequiredView(source, R.id.drawer_schedule, "field 'mDrawerScheduleButton' and method 'scheduleClicked'");
        target.mDrawerScheduleButton = Utils.castView(view, R.id.drawer_schedule, "field 'mDrawerScheduleButton'", Button.class);
        this.drawerScheduleView = view;
        // The debouncing listener ignores further clicks on this or any other debounced view until
        // a runnable it posts to the main thread has run, so a quick double tap navigates once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.scheduleClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.drawer_speakers, "field 'mDrawerSpeakersButton' and method 'speakersClicked'");
        target.mDrawerSpeakersButton = Utils.castView(view, R.id.drawer_speakers, "field 'mDrawerSpeakersButton'", Button.class);
        this.drawerSpeakersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.speakersClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.drawer_location, "field 'mDrawerLocationButton' and method 'locationClicked'");
        target.mDrawerLocationButton = Utils.castView(view, R.id.drawer_location, "field 'mDrawerLocationButton'", Button.class);
        this.drawerLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.locationClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.drawer_info, "field 'mDrawerInfoButton' and method 'infoClicked'");
        target.mDrawerInfoButton = Utils.castView(view, R.id.drawer_info, "field 'mDrawerInfoButton'", Button.class);
        this.drawerInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.infoClicked();
            }
        });
    }

    /**
     * target is nulled before the fields and listeners are cleared, so a repeated call fails at
     * the check rather than on views already set to null.
     */
    @Override
    public void unbind() {
        NavigationDrawerFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mDrawerScheduleButton = null;
        target.mDrawerSpeakersButton = null;
        target.mDrawerLocationButton = null;
        target.mDrawerInfoButton = null;
        // Removing the listeners drops the views' hold on the fragment, whose handlers the
        // listeners call.
        this.drawerScheduleView.setOnClickListener(null);
        this.drawerScheduleView = null;
        this.drawerSpeakersView.setOnClickListener(null);
        this.drawerSpeakersView = null;
        this.drawerLocationView.setOnClickListener(null);
        this.drawerLocationView = null;
        this.drawerInfoView.setOnClickListener(null);
        this.drawerInfoView = null;
    }
}
