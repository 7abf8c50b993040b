/*
 * Tests the splash screen's one-second hand-off to the main screen, and the main screen's page
 * switching. A drawer click takes effect only after the main looper is idled, so every switch is
 * followed by an idle before page reads the fragment in main_container. The second test also
 * recreates the activity and checks that the page and the back behaviour survive.
 */
package com.alrorel;

import android.content.Intent;
import android.os.Looper;

import com.alrorel.page.info.InfoFragment;
import com.alrorel.page.intro.IntroActivity;
import com.alrorel.page.location.LocationFragment;
import com.alrorel.page.main.MainActivity;
import com.alrorel.page.schedule.BaseSchedulesContainerFragment;
import com.alrorel.page.speaker.SpeakerFragment;
import com.appsrise.mobos.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void splashOpensMainAfterOneSecondAndFinishesUnlessLeftBefore() {
        IntroActivity intro = Robolectric.setupActivity(IntroActivity.class);
        // Right after setup, nothing has been started yet, so the hand-off is delayed.
        assertEquals(null, shadowOf(intro).getNextStartedActivity());
        // Advancing the looper clock by exactly one second fires the delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());

        ActivityController<IntroActivity> left = Robolectric.buildActivity(IntroActivity.class).setup();
        left.get().onBackPressed();
        // Back is pressed and the splash destroyed before its second passes, so the pending start
        // must not open the main screen.
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(null, shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void drawerSwitchesPagesAndBackReturnsToScheduleThenLeaves() {
        MainActivity main = startMain();
        assertTrue(page(main) instanceof BaseSchedulesContainerFragment);

        main.findViewById(R.id.drawer_speakers).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(main) instanceof SpeakerFragment);
        main.findViewById(R.id.drawer_location).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(main) instanceof LocationFragment);
        main.findViewById(R.id.drawer_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(main) instanceof InfoFragment);
        // Recreated (a rotation, say), it keeps the page and the back stack.
        main = mainController.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(main) instanceof InfoFragment);

        // One back from the info page goes straight to the schedule, skipping speakers and
        // location. A second back, with the schedule showing, finishes the activity.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(main) instanceof BaseSchedulesContainerFragment);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * The current page is whatever fragment sits in main_container.
     */
    private static Object page(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }
}
