/*
 * Shows the venue page: name, address, phone, image and a map marker, delivered by
 * LocationPresenter through LocationView. A link opens the venue in an external maps app. The
 * fragment forwards its lifecycle calls to the MapView by hand. The map and the data can arrive in
 * either order, and googleMap and marker hold whichever came first. An app-bar offset listener
 * switches the toolbar between a solid colour near collapse and a mask drawable otherwise.
 */
package com.alrorel.page.location;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appsrise.mobos.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.alrorel.di.PageComponents;
import com.alrorel.modules.network.response.AboutResponse.AboutData;
import com.alrorel.base.BaseFragment;
import com.alrorel.utils.EmptyLayout;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class LocationFragment extends BaseFragment implements LocationView, OnMapReadyCallback {
    /**
     * Package-private so the location component's injector can assign it; the same presenter
     * instance also serves InfoFragment.
     */
    LocationPresenter presenter;
    @BindView(R.id.location_app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.location_map_view)
    MapView mMapView;
    @BindView(R.id.location_name)
    TextView mNameTextView;
    @BindView(R.id.location_address)
    TextView mAddressTextView;
    @BindView(R.id.location_open_map)
    TextView mOpenMapTextView;
    @BindView(R.id.location_phone)
    TextView mPhoneTextView;
    @BindView(R.id.location_image)
    ImageView mLocationImageView;
    @BindView(R.id.location_empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.location_nested_scroll_view)
    NestedScrollView mNestedScrollView;

    private LoadingListener viewCallback;
    private String venueName;
    /**
     * Copied from showAboutData and read by the open-map link and updateMapCamera; both
     * coordinates are 0 until data arrives.
     */
    private double latitude;
    private double longitude;
    /**
     * Null until onMapReady; showAboutData checks it to decide whether the marker can be added
     * now.
     */
    private GoogleMap googleMap;
    /**
     * The venue pin, null until data arrives; onMapReady adds it when the data came first.
     */
    private MarkerOptions marker;

    @Override
    public void onDestroyView() {
        // Map and listeners are released before super.onDestroyView, because that step unbinds and
        // nulls these fields.
        mMapView.onDestroy();
        mAppBarLayout.removeOnOffsetChangedListener(null);
        mEmptyLayout.setOnTryAgainClickListener(null);
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // MapView gets no lifecycle events of its own, so pause and resume are forwarded here, as
        // are create, low memory and destroy elsewhere.
        mMapView.onPause();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        PageComponents
                .getLocation(context)
                .injectLocationFragment(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void showProgress() {
        // Loading collapses the app bar at once, without animation; hideProgress expands it again
        // with animation.
        mAppBarLayout.setExpanded(false, false);
        mEmptyLayout.showLoading();
    }

    @Override
    public void showErrorMessage(int message) {
        showCrouton(message);
    }

    @OnClick(R.id.location_open_map)
    void onClickLocation() {
        // Builds a geo URI with the venue name as the query. For example, latitude 52.5, longitude
        // 13.4 and name "Hall A" give geo:52.5,13.4?q=Hall%20A, because Uri.encode escapes the
        // space.
        Uri uri = Uri.parse("geo:" + latitude + ","
                + longitude + "?q=" + Uri.encode(venueName));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void onLowMemory() {
        mEmptyLayout.setOnTryAgainClickListener(null);
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public void hideProgress() {
        mAppBarLayout.setExpanded(true, true);
        mEmptyLayout.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The map receives the saved state here, before getMapAsync is called in onViewCreated.
        mMapView.onCreate(savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The map callback may come later; onMapReady and showAboutData each handle the other one
        // arriving first.
        mMapView.getMapAsync(this);
        presenter.attachView(this);
        mEmptyLayout.setOnTryAgainClickListener(v -> {
            viewCallback.loadData(true);
        });
        // Content keeps its layout space but stays hidden until showAboutData makes it visible.
        mNestedScrollView.setVisibility(View.INVISIBLE);
        viewCallback.loadData(true);
        setTitle(getString(R.string.location));
        // Starts transparent while the app bar is expanded; the offset listener below takes over
        // once the bar scrolls.
        setToolbarColor(R.color.transparent);
        setRoomButtonsVisible(false);

        // Falls back to 150 pixels when the theme has no actionBarSize. Otherwise the dimension is
        // converted to pixels: 56dp at density 3 gives 168.
        TypedValue tv = new TypedValue();
        int actionBarHeight = 150;
        if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());

        final int maxTitleHeight = actionBarHeight;
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // The toolbar turns black once the bar is within one action-bar height of fully
            // collapsed. For example, with a scroll range of 600 and maxTitleHeight 168, offsets
            // from -432 to -600 give black. Both other branches, offset 0 included, set the mask
            // drawable.
            if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() - maxTitleHeight) {
                setToolbarColor(R.color.black);
            } else if (verticalOffset == 0) {
                setToolbarBackground(R.drawable.mask);
            } else {
                setToolbarBackground(R.drawable.mask);
            }
        });
    }

    // Centres the map on the venue once both the map and its coordinates are known.
    private void updateMapCamera() {
        if (googleMap == null) {
            return;
        }
        // A zero in either coordinate counts as not yet known, so the camera is not moved then.
        // Zoom level 15 is used when both are set.
        if (latitude != 0 && longitude != 0) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Keeps the map so later showAboutData calls can add their marker directly. A marker built
        // before the map was ready is added here instead.
        this.googleMap = googleMap;
        if (marker != null) {
            googleMap.addMarker(marker);
        }
        updateMapCamera();
    }

    @Override
    public void showAboutData(AboutData data) {
        mEmptyLayout.setVisibility(View.GONE);
        latitude = data.latitude;
        longitude = data.longitude;
        venueName = data.building;
        mEmptyLayout.setVisibility(View.GONE);
        mNestedScrollView.setVisibility(View.VISIBLE);
        mNameTextView.setText(data.building);
        // Expands without animation, unlike hideProgress.
        mAppBarLayout.setExpanded(true, false);
        mAddressTextView.setText(data.address + ", " + data.city + ", " + data.country);
        // ORs the underline flag into the existing paint flags, so flags already set on the text
        // stay.
        mOpenMapTextView.setPaintFlags(mOpenMapTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mPhoneTextView.setText(data.phone);
        // DiskCacheStrategy.ALL keeps both the original download and the center-cropped result on
        // disk.
        Glide.with(getContext()).load(data.image).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(mLocationImageView);
        // Each call builds a new marker. When the map is ready, it is added next to any marker
        // already on the map.
        marker = new MarkerOptions();
        marker.position(new LatLng(latitude, longitude));
        marker.title(data.title);
        // With no map yet the marker waits for onMapReady, which adds it and moves the camera.
        if (googleMap == null) {
            return;
        }
        googleMap.addMarker(marker);
        updateMapCamera();
    }

    @Override
    public void showMessage(int message) {
        // The scroll view keeps whatever visibility it had, so it stays invisible if no data ever
        // arrived.
        mAppBarLayout.setExpanded(false, false);
        mEmptyLayout.setErrorText(getString(message));
        mEmptyLayout.showError();
    }

    @Override
    public void setListener(LoadingListener listener) {
        this.viewCallback = listener;
    }
}
