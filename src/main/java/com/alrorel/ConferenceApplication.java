/*
 * Sets up the libraries and the object graph when the app starts. It initializes Realm, then
 * builds the Dagger AppComponent around an AppModule that holds this application. It passes itself
 * to the component's inject and then plants the logging tree with Timber. The static
 * getAppComponent(Context) reaches that component from any context.
 */
package com.alrorel;

import android.app.Application;
import android.content.Context;

import com.alrorel.di.AppComponent;
import com.alrorel.di.AppModule;
import com.alrorel.di.DaggerAppComponent;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import timber.log.Timber;

/**
 * Starts what the libraries need and builds the component the pages take their objects from.
 */
public class ConferenceApplication extends Application {

    Timber.Tree logger;
    Fabric crashlytics;

    private AppComponent appComponent;

    public static AppComponent getAppComponent(Context context) {
        return ((ConferenceApplication) context.getApplicationContext()).getAppComponent();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        appComponent.inject(this);
        // logger is assigned only from outside this class, through
        // ConferenceApplication_MembersInjector, so planting must come after inject.
        Timber.plant(logger);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
