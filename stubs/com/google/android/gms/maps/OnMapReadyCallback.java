// Stand-in for com.google.android.gms.maps.OnMapReadyCallback from Google Play services Maps
// (play-services-maps), whose client needs Google Play services on the device.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
