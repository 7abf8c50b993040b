/*
 * Runs the app as a user would start it, following each started intent by its component class
 * name. It then pumps the main looper in 100 ms steps for three seconds of real time, so results
 * from other threads get posted, before printing the screen. With native graphics the decor view
 * renders to real pixels for the PNG. The second launch reuses the splash's intent after the first
 * main screen is destroyed, so what it shows can only come from what was stored.
 */
package com.alrorel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.appsrise.mobos.R;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start, not part of the test run: starts the API stand-in, launches the manifest's
 * launcher, waits past the splash, prints what the main screen shows and writes
 * target/screenshot.png; then stops the API and opens the main screen again, from the store.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher is kept as an Object because it is only printed and then cast to Activity
        // to read its started intent.
        Object launcher = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        System.out.println("Launched " + launcher.getClass().getSimpleName() + ": " + screen(launcher));
        // One second of looper time covers the splash delay that StartTest checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // If the splash started nothing, next is null and activityClass fails with a
        // NullPointerException.
        Intent next = shadowOf((android.app.Activity) launcher).getNextStartedActivity();
        ActivityController<android.app.Activity> controller = Robolectric.buildActivity(activityClass(next), next).setup();
        android.app.Activity main = controller.get();
        long end = System.currentTimeMillis() + 3000;
        // Each step advances the looper by 100 ms of its own clock, while the wall-clock limit
        // gives background work real time to finish.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        System.out.println("Now showing " + main.getClass().getSimpleName() + ":");
        for (String text : screen(main)) {
            System.out.println("  " + text);
        }
        System.out.print("Drawer:");
        // The drawer entries are read as TextViews, and their labels are printed on one line.
        for (int id : new int[]{R.id.drawer_schedule, R.id.drawer_speakers, R.id.drawer_location, R.id.drawer_info}) {
            System.out.print("  " + ((TextView) main.findViewById(id)).getText());
        }
        System.out.println();
        View root = main.getWindow().getDecorView();
        // A decor view that has not been laid out has zero size, and createBitmap would throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must exist for the
        // stream to open.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");

        api.stop();
        // The first main screen is torn down before the second is built from the same intent.
        controller.pause().stop().destroy();
        android.app.Activity again = Robolectric.buildActivity(activityClass(next), next).setup().get();
        end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        System.out.println("With the API stopped, " + again.getClass().getSimpleName() + " shows from the store:");
        for (String text : screen(again)) {
            System.out.println("  " + text);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<android.app.Activity> activityClass(Intent intent) {
        try {
            // The cast is unchecked. A component that is not an Activity would fail only where the
            // class is used.
            return (Class<android.app.Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A component class name that does not load aborts the run as an
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
