/*
 * Tests the schedule page of the main screen: a ViewPager whose pages list the talks of all rooms
 * or of one room. The toolbar arrows move between the pages, and the tabs switch between all talks
 * and saved talks. The private helpers all read the main field that start or startMain set, so a
 * test must start the screen before calling them. rows forces the current page's RecyclerView
 * through a layout, so its item texts can be read.
 */
package com.alrorel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alrorel.page.main.MainActivity;
import com.appsrise.mobos.R;

import org.junit.Test;


import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScheduleTest extends AppTest {

    private MainActivity main;

    private MainActivity start() {
        main = startMain();
        // The schedule counts as loaded only when the pager has more than one page and the current
        // page's list has rows.
        waitFor("the schedule", () -> pager().getAdapter().getCount() > 1 && !rows().isEmpty());
        return main;
    }

    private ViewPager pager() {
        return main.findViewById(R.id.schedules_view_pager);
    }

    private String title() {
        return ((TextView) main.findViewById(R.id.main_toolbar_title_room)).getText().toString();
    }

    private RecyclerView list() {
        // The adapter is asked for the object of the current page, which is cast to a Fragment
        // whose view holds the list.
        Fragment page = (Fragment) pager().getAdapter().instantiateItem(pager(), pager().getCurrentItem());
        return page.getView().findViewById(R.id.schedule_recycler_view);
    }

    private List<String> rows() {
        RecyclerView list = list();
        // A RecyclerView binds rows only during layout. Measuring with unspecified specs and
        // laying out 4000 pixels high gets every row that fits bound, so texts can read them.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return texts(list);
    }

    private void click(int id) {
        click(main.findViewById(id));
    }

    @Test
    public void roomPagesShowTalksByDayAndTheToolbarMovesBetweenRooms() {
        start();
        // 5 pages: the "All rooms" page plus one per room.
        assertEquals(5, pager().getAdapter().getCount());
        assertEquals("All rooms", title());
        List<String> rows = rows();
        assertEquals("Registration and Breakfast", rows.get(2));
        // Each row gives the start time, the end time and then the title, so the first three texts
        // belong to the first talk.
        assertEquals(List.of("08:30", "09:00"), rows.subList(0, 2));
        assertTrue(rows.contains("Mara Lindqvist"));
        assertTrue(rows.contains("Panel: The Next Five Years of Mobile"));

        click(R.id.main_toolbar_next_room);
        assertEquals("Foyer", title());
        // The Foyer page lists only its own two entries, three texts each.
        assertEquals(List.of("08:30", "09:00", "Registration and Breakfast", "12:00", "13:00", "Lunch"), rows());
        click(R.id.main_toolbar_next_room);
        assertEquals("Main Hall", title());
        click(R.id.main_toolbar_previous_room);
        assertEquals("Foyer", title());
    }

    @Test
    public void savedEventsShowOnlyFavouritesAndAHeartSurvivesTheReload() {
        start();
        click(R.id.schedules_saved_events);
        waitFor("the empty state", () -> main.findViewById(R.id.empty_layout_empty_text).isShown());
        assertEquals("You have no saved schedules",
                ((TextView) main.findViewById(R.id.empty_layout_empty_text)).getText().toString());

        click(R.id.schedules_all_events);
        waitFor("all talks", () -> rows().contains("Lunch"));
        // Position 1 is the second row of all talks. Its heart marks talk 102, which the
        // preference stores as the string "102".
        click(list().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.schedule_item_like));
        assertTrue(ConferenceApplication.getAppComponent(main).getFavoriteTalksPreference().getFavoriteTalks().contains("102"));

        click(R.id.schedules_saved_events);
        waitFor("the saved talk", () -> rows().contains("Mara Lindqvist"));
        // The saved tab filters out the talks that have no heart, such as Lunch.
        assertFalse(rows().contains("Lunch"));
        assertFalse(main.findViewById(R.id.schedule_empty_layout).isShown());
    }

    @Test
    public void failedAndOfflineFetchesShowTheirMessagesAndTryAgainReloads() throws Exception {
        api.stop();
        main = startMain();
        TextView error = main.findViewById(R.id.empty_layout_error_text);
        waitFor("the error", error::isShown);
        // With the API down and nothing stored, the page shows the generic message rather than the
        // offline one.
        assertEquals("No data available.", error.getText().toString());

        restartApi();
        click(R.id.empty_layout_try_again_button);
        waitFor("the schedule", () -> pager().getAdapter().getCount() == 5);
        assertFalse(main.findViewById(R.id.schedule_empty_layout).isShown());

        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        api.stop();
        // Calling onResume on the page by hand triggers a new fetch without recreating the
        // activity. Offline, that fetch shows the message above the stored talks.
        main.getSupportFragmentManager().findFragmentById(R.id.main_container).onResume();
        waitFor("the stored talks and the offline message", () -> screen(main).contains(
                "No internet connection. Please check your connection and try again.") && rows().contains("Lunch"));
    }
}
