package com.alrorel.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import h.b.a.a.g_2;

/**
 * Wraps the base context with g_2.a before the activity uses it, so later resource lookups go
 * through the wrapped context.
 */
public class LocaleActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.a(newBase));
    }
}
