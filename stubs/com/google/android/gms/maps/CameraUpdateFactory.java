// Stand-in for com.google.android.gms.maps.CameraUpdateFactory from Google Play services Maps
// (play-services-maps), whose client needs Google Play services on the device.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
