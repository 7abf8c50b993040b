/*
 * Connects LocationFragment's view fields and its open-map click handler to the inflated layout,
 * and undoes both in unbind. Views are found by id with required lookups that throw when a view is
 * missing or of the wrong type. The click view is also kept in openMapView. unbind nulls the
 * target first, so a second call throws IllegalStateException.
 */
package com.alrorel.page.location;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appsrise.mobos.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.alrorel.utils.EmptyLayout;

public class LocationFragment_ViewBinding implements Unbinder {
    private LocationFragment target;
    /**
     * Kept apart from the target's field because unbind nulls that field but still needs this view
     * to remove the click listener.
     */
    private View openMapView;

    public LocationFragment_ViewBinding(LocationFragment target, View source) {
        this.target = target;

        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.location_app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.location_map_view, "field 'mMapView'", MapView.class);
        target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'mNameTextView'", TextView.class);
        target.mAddressTextView = Utils.findRequiredViewAsType(source, R.id.location_address, "field 'mAddressTextView'", TextView.class);
        // Looked up first as a plain View and then cast, so the same instance serves as both the
        // field and the click source. The description names both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.location_open_map, "field 'mOpenMapTextView' and method 'onClickLocation'");
        target.mOpenMapTextView = Utils.castView(view, R.id.location_open_map, "field 'mOpenMapTextView'", TextView.class);
        openMapView = view;
        // ButterKnife's debouncing listener ignores further clicks until a reset it posts to the
        // view has run, so a quick double tap opens the map once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Uses the constructor's target parameter rather than this.target. unbind removes
                // the listener, so no click reaches the fragment after its fields are cleared.
                target.onClickLocation();
            }
        });
        target.mPhoneTextView = Utils.findRequiredViewAsType(source, R.id.location_phone, "field 'mPhoneTextView'", TextView.class);
        target.mLocationImageView = Utils.findRequiredViewAsType(source, R.id.location_image, "field 'mLocationImageView'", ImageView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.location_empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.location_nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        LocationFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAppBarLayout = null;
        target.mMapView = null;
        target.mNameTextView = null;
        target.mAddressTextView = null;
        target.mOpenMapTextView = null;
        target.mPhoneTextView = null;
        target.mLocationImageView = null;
        target.mEmptyLayout = null;
        target.mNestedScrollView = null;

        // Runs after the target fields are nulled; openMapView still holds the view, so the
        // listener can be removed.
        openMapView.setOnClickListener(null);
        openMapView = null;
    }
}
