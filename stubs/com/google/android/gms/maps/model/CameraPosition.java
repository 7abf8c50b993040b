// Stand-in for com.google.android.gms.maps.model.CameraPosition from Google Play services Maps
// (play-services-maps), whose client needs Google Play services on the device.
package com.google.android.gms.maps.model;

/**
 * Holds only target and zoom; the real class also has tilt and bearing.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
