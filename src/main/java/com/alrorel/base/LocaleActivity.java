package com.alrorel.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Wraps the base context with ViewPumpContextWrapper.wrap before the activity uses it, so later resource lookups go
 * through the wrapped context.
 */
public class LocaleActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
