/*
 * Tests the voting flow that starts from a talk's details screen, on top of the helpers of
 * TalkScreenTest. The details screen starts RatingActivity for a result. Robolectric only records
 * that intent, so the test builds the activity from it by hand, votes, and feeds the result back
 * into the details screen. The other cases cover the server refusing a second vote from the
 * device, failures with and without a connection, and the dialog form of the vote.
 */
package com.alrorel;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.alrorel.page.rating.RatingActivity;
import com.alrorel.page.rating.RatingDialogFragment;
import com.alrorel.page.talk.TalkDetailsActivity;
import com.appsrise.mobos.R;

import androidx.appcompat.widget.AppCompatRatingBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RatingTest extends TalkScreenTest {

    @Test
    public void acceptedVoteIsHandedBackAndShownOnDetails() {
        ActivityController<TalkDetailsActivity> controller = open(KEYNOTE);
        TalkDetailsActivity details = controller.get();
        click(details.findViewById(R.id.event_details_rate));
        // Pausing the details screen before the rating opens, and resuming it after receiveResult,
        // follows the order a device uses when an activity returns a result.
        controller.pause();
        ShadowActivity.IntentForResult rate = shadowOf(details).getNextStartedActivityForResult();
        // setup drives the activity through create, start and resume so its views exist and can be
        // clicked.
        RatingActivity rating = Robolectric.buildActivity(RatingActivity.class, rate.intent).setup().get();
        ((AppCompatRatingBar) rating.findViewById(R.id.rating_rating_bar)).setRating(3);
        click(rating.findViewById(R.id.rating_vote));
        waitFor("the thanks", () -> screen(rating).contains("Thank you for your vote!"));
        waitFor("the rating to close", rating::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(rating).getResultCode());
        // The chosen star count comes back in the "rating_result" extra, and 0 would mean it is
        // missing.
        assertEquals(3, shadowOf(rating).getResultIntent().getIntExtra("rating_result", 0));

        // This delivers the rating's result to the details screen's onActivityResult, with the
        // original request intent.
        shadowOf(details).receiveResult(rate.intent, shadowOf(rating).getResultCode(), shadowOf(rating).getResultIntent());
        controller.resume();
        // The figures fit a talk served with 23 points from 5 votes, as talk 102 is in StoreTest:
        // (23 + 3) / 6 ≈ 4.33, shown as 4.3.
        waitFor("the new rating", () -> screen(details).containsAll(List.of("4.3", "from 6 votes")));
    }

    @Test
    public void secondVoteFromTheDeviceIsRefusedWithTheServersMessage() {
        TalkDetailsActivity details = open(KEYNOTE).get();
        ActivityController<RatingActivity> first = vote(details);
        waitFor("the thanks", () -> screen(first.get()).contains("Thank you for your vote!"));
        waitFor("the rating to close", first.get()::isFinishing);
        // The first rating screen is destroyed before the second vote, so only one rating activity
        // is alive.
        first.pause().stop().destroy();
        RatingActivity again = vote(details).get();
        waitFor("the refusal", () -> screen(again).contains("You have already rated this talk."));
        // A refused vote ends as RESULT_CANCELED, so the details screen receives no new rating.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }

    @Test
    public void failedVoteSaysWhyOnlineAndOffline() {
        TalkDetailsActivity details = open(KEYNOTE).get();
        // The API stops only after the details have loaded, so just the vote request fails.
        api.stop();
        ActivityController<RatingActivity> failed = vote(details);
        waitFor("the failure", () -> screen(failed.get()).contains("Your vote could not be sent. Please try again."));
        failed.pause().stop().destroy();
        // The application-wide ConnectivityManager is changed, so the next rating screen sees no
        // connection and shows the offline text instead of the generic failure.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        RatingActivity rating = vote(details).get();
        waitFor("the offline message", () -> screen(rating).contains("No internet connection. Please check your connection and try again."));
    }

    @Test
    public void dialogVoteReachesTheDetails() {
        TalkDetailsActivity details = open(KEYNOTE).get();
        // Below API 22 ratePressed shows the dialog this way.
        RatingDialogFragment dialog = RatingDialogFragment.newInstance(102);
        dialog.setResultListener(details);
        dialog.show(details.getSupportFragmentManager(), "dialog");
        // Idling the main looper commits the show transaction, so the dialog and its views exist
        // before the click.
        shadowOf(Looper.getMainLooper()).idle();
        click(dialog.getDialog().findViewById(R.id.rating_vote));
        // The dialog draws in its own window, so its texts are read from that window's decor view,
        // not from the details screen.
        waitFor("the thanks", () -> texts(dialog.getDialog().getWindow().getDecorView()).contains("Thank you for your vote!"));
        // With the bar left at five stars: (23 + 5) / 6 ≈ 4.67, shown as 4.7.
        waitFor("the new rating", () -> screen(details).containsAll(List.of("4.7", "from 6 votes")));
    }

    /** Opens the rating from the details screen and votes with the bar's five stars. */
    static ActivityController<RatingActivity> vote(TalkDetailsActivity details) {
        click(details.findViewById(R.id.event_details_rate));
        // Taking the recorded intent consumes it, so each vote reads the intent its own click
        // started.
        Intent intent = shadowOf(details).getNextStartedActivityForResult().intent;
        ActivityController<RatingActivity> rating = Robolectric.buildActivity(RatingActivity.class, intent).setup();
        click(rating.get().findViewById(R.id.rating_vote));
        // The controller is returned so callers can read the activity and tear it down with pause,
        // stop and destroy.
        return rating;
    }
}
