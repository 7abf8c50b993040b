/*
 * Robolectric tests of the venue and information pages of the main screen. Each test opens a page
 * from the drawer, serves or cuts off the test API and the network, and waits for the texts the
 * page shows. The map checks reach the Google map through getMapAsync callbacks. The offline and
 * error cases start with nothing stored, then show that Try again reloads once the API is back.
 */
package com.alrorel;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;

import com.alrorel.page.location.LocationFragment;
import com.alrorel.page.main.MainActivity;
import com.appsrise.mobos.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LocationInfoTest extends AppTest {
    /**
     * The float literals are widened to double, so the camera target, the marker and the geo URI
     * must carry exactly these widened values for the equality checks to pass.
     */
    private static final LatLng VENUE = new LatLng(51.33962f, 12.37129f);

    @Test
    public void locationShowsTheVenueCentresTheMapAndOpensItInAMapApp() {
        MainActivity main = openFromDrawer(R.id.drawer_location);
        waitFor("the venue", () -> screen(main).containsAll(List.of("Lindenhof Congress Centre",
                "Kanalstrasse 42, Leipzig, Germany", "+49 341 555 0120")));
        ImageView image = main.findViewById(R.id.location_image);
        waitFor("the venue image", () -> image.getDrawable() != null);

        // A one-element array lets the callback lambda, which may only capture effectively final
        // locals, hand the map back to the test.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) main.findViewById(R.id.location_map_view)).getMapAsync(m -> map[0] = m);
        // getMapAsync answers later, so the map is read only after waitFor has seen it arrive.
        waitFor("the map", () -> map[0] != null);
        assertEquals(VENUE, map[0].getCameraPosition().target);
        // A delta of 0 demands a zoom of exactly 15.
        assertEquals(15, map[0].getCameraPosition().zoom, 0);
        // get(0) throws if the page placed no marker, so this also checks that a pin exists.
        Marker marker = map[0].getMarkers().get(0);
        assertEquals(VENUE, marker.getPosition());
        assertEquals("Northwind Mobile Days 2026", marker.getTitle());
        // A map that is ready only after the venue came gets the pin too.
        GoogleMap[] late = new GoogleMap[1];
        new MapView(main).getMapAsync(m -> late[0] = m);
        waitFor("a later map", () -> late[0] != null);
        ((LocationFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container)).onMapReady(late[0]);
        assertEquals(VENUE, late[0].getMarkers().get(0).getPosition());

        main.findViewById(R.id.location_open_map).performClick();
        // Robolectric records the started intent instead of launching a map app, and this call
        // takes it off the record.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The URI joins the widened coordinates in Java's double formatting with the venue name,
        // and the space is encoded as %20.
        assertEquals("geo:" + VENUE.latitude + "," + VENUE.longitude + "?q=Lindenhof%20Congress%20Centre", intent.getDataString());
    }

    @Test
    public void infoShowsTheServiceTermsAndAppUsage() {
        MainActivity main = openFromDrawer(R.id.drawer_info);
        waitFor("the texts", () -> screen(main).containsAll(List.of("Terms of Service",
                "By using this app you agree that ratings and comments you post are shown publicly next to the talk. We store your device id only to prevent duplicate ratings.",
                "How to use this app",
                "Browse the schedule by day and room, star talks to build your own agenda, set reminders, and rate talks once they have started.")));
    }

    @Test
    public void offlineWithNothingStoredLocationOffersTryAgainWhichReloads() throws Exception {
        // With the API stopped before the first start, nothing is fetched or stored, so the page
        // can only show its empty layout.
        api.stop();
        MainActivity main = startMain();
        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        // The active network is kept so it can be restored after the app has been made to see no
        // connection.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.findViewById(R.id.drawer_location).performClick();
        waitFor("the offline error", () -> screen(main).contains("No internet connection. Please check your connection and try again."));
        View tryAgain = main.findViewById(R.id.empty_layout_try_again_button);
        assertTrue(tryAgain.isShown());

        // Both the network and the API must be back before Try again, or the reload would fail
        // again.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        restartApi();
        tryAgain.performClick();
        waitFor("the venue", () -> screen(main).contains("Lindenhof Congress Centre"));
        // Once the venue shows, the empty layout and its button are hidden.
        assertFalse(tryAgain.isShown());
    }

    @Test
    public void infoErrorsInlineWithNothingStoredAndShowsTheStoredTextsOnceFetched() throws Exception {
        api.stop();
        MainActivity main = openFromDrawer(R.id.drawer_info);
        // Without a connection problem, the info page shows its own message rather than the
        // offline text.
        waitFor("the error", () -> screen(main).contains("No information available."));
        View tryAgain = main.findViewById(R.id.empty_layout_try_again_button);
        assertTrue(tryAgain.isShown());
        restartApi();
        tryAgain.performClick();
        waitFor("the texts", () -> screen(main).contains("Terms of Service"));
        assertFalse(tryAgain.isShown());

        // After one successful fetch, the stored texts let both pages render even though the API
        // is stopped again.
        api.stop();
        main.findViewById(R.id.drawer_location).performClick();
        waitFor("the stored venue", () -> screen(main).contains("Lindenhof Congress Centre"));
        main.findViewById(R.id.drawer_info).performClick();
        // The stored texts and the error show together, and the Try again button stays hidden
        // because there is content.
        waitFor("the stored texts and the error", () -> screen(main).containsAll(List.of("Terms of Service", "No information available.")));
        assertFalse(main.findViewById(R.id.empty_layout_try_again_button).isShown());
    }

}
