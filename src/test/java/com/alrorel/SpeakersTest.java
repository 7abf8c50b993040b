/*
 * Tests the speakers page, which is opened from the drawer and fills a RecyclerView from the API.
 * The first test checks a row's picture, biography and social link buttons, and the browser intent
 * a link starts. The others cover the empty layout with its Try again button when nothing is
 * stored, and the stored speakers together with an inline error when the API fails after one
 * fetch.
 */
package com.alrorel;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrorel.page.main.MainActivity;
import com.appsrise.mobos.R;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SpeakersTest extends AppTest {

    @Test
    public void speakersFromApiShowPictureNameBiographyAndTheirLinks() {
        MainActivity main = openFromDrawer(R.id.drawer_speakers);
        waitFor("the speakers", () -> screen(main).contains("Tobias Brenner"));
        assertTrue(screen(main).contains("Mara leads the mobile platform team at Fjordline Apps and has maintained Android apps with millions of users since 2011."));

        // Rows are taken by adapter position, 0 and 1 being the first two speakers in the order
        // the API serves them.
        View mara = row(main, 0);
        View tobias = row(main, 1);
        // The picture loads asynchronously, so the test waits for a drawable before moving on.
        waitFor("the picture", () -> ((ImageView) mara.findViewById(R.id.speaker_item_picture)).getDrawable() != null);
        for (int id : new int[]{R.id.speaker_item_linkedin, R.id.speaker_item_twitter, R.id.speaker_item_facebook, R.id.speaker_item_google, R.id.speaker_item_xing}) {
            assertEquals(View.VISIBLE, mara.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, tobias.findViewById(R.id.speaker_item_twitter).getVisibility());
        // Tobias's row hides the buttons for the networks he has no link for, with GONE.
        assertEquals(View.GONE, tobias.findViewById(R.id.speaker_item_facebook).getVisibility());
        assertEquals(View.GONE, tobias.findViewById(R.id.speaker_item_google).getVisibility());

        tobias.findViewById(R.id.speaker_item_xing).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
        // The link opens as a browsable VIEW intent carrying the profile URL unchanged.
        assertEquals("https://www.xing.com/profile/Example_Tobias", intent.getDataString());
    }

    @Test
    public void withNothingStoredErrorsOfferTryAgainWhichReloads() throws Exception {
        api.stop();
        MainActivity main = openFromDrawer(R.id.drawer_speakers);
        waitFor("the error", () -> screen(main).contains("No data available."));
        View tryAgain = main.findViewById(R.id.empty_layout_try_again_button);
        assertTrue(tryAgain.isShown());

        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The same button reports the connection problem once the network is gone.
        tryAgain.performClick();
        waitFor("the offline error", () -> screen(main).contains("No internet connection. Please check your connection and try again."));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        restartApi();
        // Only with both the network and the API restored does Try again bring the list back and
        // hide the empty layout.
        tryAgain.performClick();
        waitFor("the speakers", () -> screen(main).contains("Mara Lindqvist"));
        assertFalse(tryAgain.isShown());
    }

    @Test
    public void whenTheApiIsDownAfterOneFetchTheStoredSpeakersShow() {
        MainActivity main = openFromDrawer(R.id.drawer_speakers);
        waitFor("the speakers", () -> screen(main).contains("Mara Lindqvist"));
        api.stop();

        main.findViewById(R.id.drawer_info).performClick();
        // Idling commits the switch to the info page, so clicking the speakers entry again loads
        // the page anew against the stopped API.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.drawer_speakers).performClick();
        waitFor("the stored speakers and the error", () -> screen(main).containsAll(List.of("Mara Lindqvist", "Something went wrong. Please try again.")));
        // With stored speakers on screen, the error is shown inline and Try again stays hidden.
        assertFalse(main.findViewById(R.id.empty_layout_try_again_button).isShown());
    }

    private static View row(MainActivity main, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and row
        // would then throw.
        RecyclerView list = main.findViewById(R.id.speaker_recycler_view);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
