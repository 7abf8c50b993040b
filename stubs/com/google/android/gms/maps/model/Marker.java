// Stand-in for com.google.android.gms.maps.model.Marker from Google Play services Maps
// (play-services-maps), whose client needs Google Play services on the device.
package com.google.android.gms.maps.model;

/** A marker on the stand-in GoogleMap, fixed from the options it was added with. */
public final class Marker {
    private final LatLng position;
    private final String title;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
        title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
