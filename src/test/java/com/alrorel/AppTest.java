/*
 * Base class for the app's Robolectric tests. Before each test it starts a ConferenceApiStub, puts
 * its URL in the property NetworkModule reads, installs CalendarProviderStub for the calendar
 * authority and writes a device id. After each test it stops the server and closes the main
 * screen. Its helpers click views, open screens, wait for asynchronous results while driving the
 * main looper, and collect visible texts.
 */
package com.alrorel;

import android.app.Activity;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrorel.di.PageComponents;
import com.alrorel.page.main.MainActivity;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apistub.ConferenceApiStub;
import calendarstub.CalendarProviderStub;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the conference API stand-in for each test, points the app at it and registers the
 * calendar stand-in and a device id, as the README's start does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ConferenceApiStub api;
    private int apiPort;
    protected ActivityController<MainActivity> mainController;

    @Before
    public void startApi() throws IOException {
        api = new ConferenceApiStub();
        String url = api.start(0);
        // The chosen port is kept, so restartApi can bring the server back on the address the app
        // already uses.
        apiPort = new URL(url).getPort();
        // The key must equal NetworkModule.API_URL_SETTING, and it must be set before the app
        // first builds Retrofit.
        System.setProperty("conference.api.url", url);
        Robolectric.setupContentProvider(CalendarProviderStub.class, CalendarContract.AUTHORITY);
        // A device has an id (Robolectric's has none); the API takes votes by it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        PageComponents.clearSchedule();
        PageComponents.clearTalk();
        PageComponents.clearRating();
    }

    /** Lets ButterKnife's click guard and Crouton's queue settle, as both outlive a test. */
    @After
    public void stopApi() {
        api.stop();
        shadowOf(Looper.getMainLooper()).idle();
        // mainController stays null when the test never called startMain, and then there is no
        // screen to close.
        if (mainController != null) {
            mainController.pause().stop().destroy();
        }
        Crouton.cancelAllCroutons();
    }

    /** Starts the stopped API stand-in again on the address the app was given. */
    protected void restartApi() throws IOException {
        api.start(apiPort);
    }

    /** Clicks and lets the main looper run, which also re-enables ButterKnife's debounced clicks. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the main screen, which is closed after the test. */
    protected MainActivity startMain() {
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        return mainController.get();
    }

    /** Starts the main screen and taps a drawer entry. */
    protected MainActivity openFromDrawer(int entry) {
        MainActivity main = startMain();
        // Unlike click, this does not idle the main looper, so work posted by the tap runs only at
        // the next idle or waitFor.
        main.findViewById(entry).performClick();
        return main;
    }

    /** Runs the main looper, its clock going on, until the condition holds while the io threads work. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // The 10-second deadline is real time. Each round advances the main looper's clock by 20
        // ms, checks the condition, then sleeps 20 ms so the io threads can progress, which allows
        // at most 500 rounds.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view is skipped along with all its children, so text inside a
        // hidden container never appears.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // An empty TextView adds nothing, and a TextView's text is added before its children are
        // visited. For example, a layout holding "A", an empty text and a gone "C" gives ["A"].
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    protected static List<String> screen(Object activity) {
        // The argument is cast, so anything that is not an Activity throws ClassCastException. The
        // walk starts at the window's decor view.
        return texts(((Activity) activity).getWindow().getDecorView());
    }
}
