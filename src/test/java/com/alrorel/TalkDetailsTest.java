/*
 * Drives the talk details screen the way a user reaches it. Each test opens a talk through
 * TalkScreenTest.open, waits until given texts are on screen, and then checks visible texts,
 * comment rows, image resources, started intents or calendar rows. Before a talk is opened again,
 * its controller is taken through pause, stop and destroy, so every reopen builds a fresh screen
 * that has to reload its state. The helpers post, comments and events fill in the comment form,
 * read the comment rows and count calendar events by title.
 */
package com.alrorel;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.provider.CalendarContract;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrorel.model.Session;
import com.alrorel.page.talk.TalkDetailsActivity;
import com.appsrise.mobos.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TalkDetailsTest extends TalkScreenTest {

    @Test
    public void rowOpensFetchedDetailsAndHeartIsSeenOnSchedule() {
        ActivityController<TalkDetailsActivity> details = open(KEYNOTE);
        // The schedule is stopped while the details are in front, so that its restart and resume
        // at the end must pick up the favourite set on the details screen.
        mainController.pause().stop();
        // The tests treat the comment form's "Post comment" text as the sign that the fetched talk
        // is shown.
        waitFor("the fetched copy", () -> screen(details.get()).contains("Post comment"));
        // The time-and-rooms text is matched with its trailing space, so any change in how times
        // and room names are joined breaks this check.
        assertTrue(screen(details.get()).containsAll(List.of(KEYNOTE, "09:00 - 09:45, Main Hall, Room Elbe, Room Saale ",
                "4.6", "from 5 votes", "Rate", "View live", "Mara Lindqvist", "Jonas", "Will the slides be shared?",
                "What ten years of maintaining one app taught us about choosing, wrapping and replacing libraries.")));

        click(details.get().findViewById(R.id.talk_details_favorite_button));
        // The heart is read from the resource its drawable was created from, so the check follows
        // the image the button actually shows.
        waitFor("the filled heart", () -> drawable(details.get().getWindow().getDecorView(), R.id.talk_details_favorite_button)
                == R.drawable.heart_detail_white_on);
        details.pause().stop().destroy();
        // The schedule comes back only after details are destroyed, and its row must then show
        // heart_on for the same talk.
        mainController.restart().resume();
        waitFor("the heart on the schedule", () -> drawable(row(KEYNOTE), R.id.schedule_item_like) == R.drawable.heart_on);
    }

    @Test
    public void postedCommentShowsAfterReloadAndNameIsRemembered() {
        ActivityController<TalkDetailsActivity> details = open(KEYNOTE);
        waitFor("the comment form", () -> screen(details.get()).contains("Post comment"));
        post(details.get(), "Ana", "Great talk!");
        waitFor("the posted message", () -> screen(details.get()).contains("Comment posted"));
        // "Comment posted" alone does not prove the comment was stored, so the test also waits for
        // the new text to appear in the comment rows.
        waitFor("the reloaded talk", () -> comments(details.get()).contains("Great talk!"));

        details.pause().stop().destroy();
        // A talk without speakers (its row opens nothing, so it is opened by id) lists its
        // comments right under the talk.
        TalkDetailsActivity again = Robolectric.buildActivity(TalkDetailsActivity.class,
                TalkDetailsActivity.createIntent(main, 101)).setup().get();
        waitFor("the comment form", () -> screen(again).contains("Post comment"));
        // The name field is filled before anything is typed, with the name from the earlier post.
        assertEquals("Ana", ((EditText) again.findViewById(R.id.post_comment_username)).getText().toString());
        post(again, "Ana", "Where is the cloakroom?");
        waitFor("the reloaded talk", () -> comments(again).contains("Where is the cloakroom?"));
    }

    @Test
    public void aFooterMessageKeepsEveryCommentAndAFinishedTalkMayLackARating() {
        TalkDetailsActivity details = open(KEYNOTE).get();
        waitFor("the fetched copy", () -> screen(details).contains("Post comment"));
        // A failed reload puts its message in the footer, and every comment stays.
        details.showFooterMessage(R.string.error_something_went_wrong);
        waitFor("the message", () -> screen(details).contains("Something went wrong. Please try again."));
        // The exact list and its order show that the footer message replaced no comment row.
        assertEquals(List.of("Great start to the conference!", "Will the slides be shared?"), comments(details));
        // While the footer message is shown, the comment form is not on screen.
        assertFalse(screen(details).contains("Post comment"));

        // A talk that is over, sent without a rating.
        Session talk = new Session();
        talk.title = KEYNOTE;
        // 7200000 ms is two hours and 3600000 ms is one hour, so this talk started two hours ago
        // and ended an hour ago.
        talk.startTime = new Date(System.currentTimeMillis() - 7200000);
        talk.endTime = new Date(System.currentTimeMillis() - 3600000);
        talk.rooms = new ArrayList<>();
        // The talk has no rating set, so the screen must render the missing rating as "0" and
        // "from 0 votes" without failing.
        details.showTalk(talk, false);
        waitFor("the rating", () -> screen(details).containsAll(List.of("0", "from 0 votes")));
    }

    @Test
    public void blankFieldsAndFailedPostShowTheirMessages() {
        TalkDetailsActivity details = open(KEYNOTE).get();
        waitFor("the comment form", () -> screen(details).contains("Post comment"));
        // The comment is only spaces, and it must get the same message as an empty field.
        post(details, "Ana", "   ");
        waitFor("the fill-in message", () -> screen(details).contains("Please fill in all fields."));

        // With the server gone, the same post must end in the general error text rather than in
        // "Comment posted".
        api.stop();
        post(details, "Ana", "Great talk!");
        waitFor("the error message", () -> screen(details).contains("Something went wrong. Please try again."));
    }

    @Test
    public void calendarAsksPermissionsThenAddsAndRemovesTheEvent() throws Exception {
        // A talk of the second day, which is still to come.
        ActivityController<TalkDetailsActivity> details = open(NOTIFICATIONS);
        waitFor("the calendar button", () -> screen(details.get()).contains("Add to calendar"));

        click(details.get().findViewById(R.id.event_details_add_to_calendar));
        ShadowActivity.PermissionsRequest request = shadowOf(details.get()).getLastRequestedPermission();
        // The permissions are compared as an ordered list: write first, then read.
        assertEquals(List.of(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR),
                List.of(request.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // The test grants both permissions on the application shadow and then calls the callback
        // itself, with one granted result for each requested permission in request order.
        details.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] { PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED });
        waitFor("the remove button", () -> screen(details.get()).contains("Remove from calendar"));
        // Exactly one calendar event with this title, so a single tap adds no duplicates.
        assertEquals(1, events(NOTIFICATIONS));

        details.pause().stop().destroy();
        ActivityController<TalkDetailsActivity> again = open(NOTIFICATIONS);
        // A fresh screen must find the stored event on its own and offer removal.
        waitFor("the remove button", () -> screen(again.get()).contains("Remove from calendar"));
        click(again.get().findViewById(R.id.event_details_add_to_calendar));
        waitFor("the add button", () -> screen(again.get()).contains("Add to calendar"));
        // The same button now removes the event, leaving no rows with this title.
        assertEquals(0, events(NOTIFICATIONS));

        again.pause().stop().destroy();
        TalkDetailsActivity third = open(NOTIFICATIONS).get();
        // A third screen must see that the event is gone.
        waitFor("the add button", () -> screen(third).contains("Add to calendar"));
    }

    @Test
    public void viewLiveOpensTheVideoWithAScheme() {
        ActivityController<TalkDetailsActivity> keynote = open(KEYNOTE);
        click(keynote.get().findViewById(R.id.event_details_view_live));
        // The intent is taken from what the click started; no activity is actually launched.
        Intent intent = shadowOf(keynote.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.example.org/live/keynote", intent.getDataString());
        keynote.pause().stop().destroy();

        TalkDetailsActivity notifications = open("Designing Calm Notifications").get();
        click(notifications.findViewById(R.id.event_details_view_live));
        // The second talk's live link has its own host and https scheme, checked by exact string.
        assertEquals("https://video.example.com/northwind/107", shadowOf(notifications).getNextStartedActivity().getDataString());
    }

    @Test
    public void failedRefreshShowsItsMessageUnderTheStoredCopy() {
        // A first visit, with the talk stored by the schedule; then the API goes away.
        open(KEYNOTE).pause().stop().destroy();
        api.stop();
        ActivityController<TalkDetailsActivity> details = open(KEYNOTE);
        // With the API stopped, the error text must appear while the stored title, time line and
        // vote count stay on screen.
        waitFor("the error", () -> screen(details.get()).contains("Something went wrong. Please try again."));
        assertTrue(screen(details.get()).containsAll(List.of(KEYNOTE, "09:00 - 09:45, Main Hall, Room Elbe, Room Saale ",
                "from 5 votes")));
        details.pause().stop().destroy();

        // Clearing the active network makes the screen report no connection instead of the general
        // error.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        TalkDetailsActivity offline = open(KEYNOTE).get();
        waitFor("the offline message", () -> screen(offline).contains("No internet connection. Please check your connection and try again."));
    }

    /**
     * Overwrites both fields on every call and then taps the button, so each call sends exactly
     * the given name and text.
     */
    static void post(TalkDetailsActivity details, String name, String text) {
        ((EditText) details.findViewById(R.id.post_comment_username)).setText(name);
        ((EditText) details.findViewById(R.id.post_comment_text)).setText(text);
        click(details.findViewById(R.id.post_comment_button));
    }

    /** The texts of the comment rows. */
    static List<String> comments(TalkDetailsActivity details) {
        // Only children currently attached to the RecyclerView are read, which is why
        // TalkScreenTest uses a tall screen, so that every row is laid out.
        RecyclerView list = details.findViewById(R.id.talk_details_recycler_view);
        List<String> comments = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.item_comment_text);
            // Rows without a comment text view, such as the talk header or the form, are skipped.
            if (text != null) {
                comments.add(text.getText().toString());
            }
        }
        return comments;
    }

    /** Events with this title in the device calendar. */
    static int events(String title) {
        // Counts the rows whose title equals the argument exactly, through a selection argument;
        // the cursor is closed when the block ends.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                null, CalendarContract.Events.TITLE + " = ?", new String[] { title }, null)) {
            return cursor.getCount();
        }
    }
}
