/*
 * Opens the talk details screen from the schedule, as a user does. open starts MainActivity once
 * and keeps it in main, waits until the talk's title is visible, and taps the title's schedule
 * row. It then checks that the started intent names TalkDetailsActivity and builds that activity
 * from the same intent. row and find walk the view tree by visible text, and drawable reads which
 * resource an image came from, so subclasses can assert on the screen as shown.
 */
package com.alrorel;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrorel.page.main.MainActivity;
import com.alrorel.page.talk.TalkDetailsActivity;
import com.appsrise.mobos.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens talk details the way a user does: the schedule, then a tap on the talk's row. The screen
 * is tall, so every row of the schedule and of the details list is laid out and seen.
 */
@Config(qualifiers = "w360dp-h2000dp")
public abstract class TalkScreenTest extends AppTest {
    static final String KEYNOTE = "Opening Keynote: Apps That Outlive Their Frameworks";
    static final String NOTIFICATIONS = "Designing Calm Notifications";

    /**
     * Stays null until the first open; later opens in the same test reuse this schedule instead of
     * starting another one.
     */
    MainActivity main;

    /** Starts the app on the schedule once (it fetches 500 ms after it shows) and taps the row. */
    ActivityController<TalkDetailsActivity> open(String title) {
        if (main == null) {
            main = startMain();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // The row must be visible before it can be tapped, because find skips views that are not
        // visible.
        waitFor("the row of " + title, () -> find(main.getWindow().getDecorView(), title) != null);
        click(row(title));
        // Takes the intent the tap started and builds the details activity from it, so the extras
        // are exactly those the schedule put there.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TalkDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TalkDetailsActivity.class, intent).setup();
    }

    /**
     * Climbs from the title's text view to its schedule_item ancestor. If the title is not
     * visible, or no ancestor has that id, the walk throws instead of returning null.
     */
    View row(String title) {
        View view = find(main.getWindow().getDecorView(), title);
        while (view.getId() != R.id.schedule_item) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The drawable resource an ImageView under the given view shows. */
    static int drawable(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * A depth-first search in child order that returns the first view whose whole text equals the
     * given text.
     */
    static View find(View view, String text) {
        // A view that is invisible or gone is pruned together with all its children, so hidden
        // copies of a title are never matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
