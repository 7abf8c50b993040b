/*
 * Reads the screen width and Android ID once, when constructed. It answers whether the device is
 * offline by asking the given ConnectivityManager on every call.
 */
package com.alrorel.utils;

import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

public class DeviceInfo {
    private final ConnectivityManager connectivityManager;
    private final int screenWidth;
    private final String androidId;

    public DeviceInfo(ConnectivityManager connectivityManager, Context context) {
        this.connectivityManager = connectivityManager;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        // getSize fills the point with the display size in pixels, and only x is kept. It is read
        // once, so a later rotation does not update the stored width.
        display.getSize(point);
        screenWidth = point.x;
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getAndroidId() {
        return androidId;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public boolean isOffline() {
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Offline means either no active network or a network that is neither connected nor
        // connecting, so a network still connecting counts as online.
        return activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting();
    }
}
