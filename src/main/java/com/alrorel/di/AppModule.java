/*
 * Supplies objects derived from the application context: the ConferenceApplication itself, the
 * system ConnectivityManager, and a DeviceInfo built from both. Factory classes call these methods
 * to fill the application graph.
 */
package com.alrorel.di;

import android.content.Context;
import android.net.ConnectivityManager;

import com.alrorel.ConferenceApplication;
import com.alrorel.utils.DeviceInfo;

/**
 * Для работы с Application и связанными с ним объектами
 */
public class AppModule {

    private final Context context;

    public AppModule(Context context) {
        // Keeps only the application context, so an Activity passed in is not retained; a null
        // context fails here with NullPointerException.
        this.context = context.getApplicationContext();
    }

    /*
     * Application
     */

    ConferenceApplication getApplication() {

        // The application context must be a ConferenceApplication, otherwise this cast throws
        // ClassCastException.
        return (ConferenceApplication) context;
    }

    /*
     * Сеть
     */

    ConnectivityManager getConnectivityManager(){
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Для DeviceInfo
     */
    DeviceInfo provideNetworkHelper(ConnectivityManager connectivityManager) {
        return new DeviceInfo(connectivityManager, context);
    }


}
