// Stand-in for com.google.android.gms.maps.GoogleMap from Google Play services Maps
// (play-services-maps), whose client needs Google Play services on the device. It draws nothing;
// it records the camera and the markers so they can be read back.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0);
    private final List<Marker> markers = new ArrayList<>();

    GoogleMap() {
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = new CameraPosition(update.target, update.zoom);
    }

    /**
     * Runs on any thread and only records the options, unlike the real map, which must be used
     * from the main thread.
     */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** Target and zoom of the last moveCamera; before any, (0,0) at zoom 0. */
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Stand-in only: the markers added so far, oldest first. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }
}
