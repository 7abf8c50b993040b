/*
 * Assigns MainActivity's annotated fields from views found under the given root and wires the two
 * room buttons to the activity's click methods. It keeps those buttons so unbind can detach their
 * listeners. unbind nulls every bound field and listener and may be called only once.
 */
package com.alrorel.page.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appsrise.mobos.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;
    private View nextRoomView;
    private View previousRoomView;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;
        // Each lookup throws when the id is missing or the view has another type, naming the field
        // in the message.
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
        View view = Utils.findRequiredView(source, R.id.main_toolbar_next_room, "field 'mNextRoomImageView' and method 'onClickNextRoom'");
        target.mNextRoomImageView = Utils.castView(view, R.id.main_toolbar_next_room, "field 'mNextRoomImageView'", ImageView.class);
        this.nextRoomView = view;
        // The debouncing listener ignores further clicks on this or any other debounced view until
        // a runnable it posts to the main thread has run, so a quick double tap calls
        // onClickNextRoom once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNextRoom();
            }
        });
        view = Utils.findRequiredView(source, R.id.main_toolbar_previous_room, "field 'mPreviousRoomImageView' and method 'onClickPreviousRoom'");
        target.mPreviousRoomImageView = Utils.castView(view, R.id.main_toolbar_previous_room, "field 'mPreviousRoomImageView'", ImageView.class);
        this.previousRoomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPreviousRoom();
            }
        });
        target.mTitleRoomTextView = Utils.findRequiredViewAsType(source, R.id.main_toolbar_title_room, "field 'mTitleRoomTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws here, since the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mDrawerLayout = null;
        target.mToolbar = null;
        target.mNextRoomImageView = null;
        target.mPreviousRoomImageView = null;
        target.mTitleRoomTextView = null;
        // Removing the listeners drops the views' references to the activity, whose methods those
        // listeners call.
        this.nextRoomView.setOnClickListener(null);
        this.nextRoomView = null;
        this.previousRoomView.setOnClickListener(null);
        this.previousRoomView = null;
    }
}
