// Stand-in for com.google.android.gms.maps.CameraUpdate from Google Play services Maps
// (play-services-maps), whose client needs Google Play services on the device.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** A camera move to a target and zoom; made by CameraUpdateFactory. */
public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
