/*
 * Supplies a Timber DebugTree for logging, and starts Fabric with the application and returns its
 * instance, for the provider classes in this package to hand out.
 */
package com.alrorel.modules;

import com.alrorel.ConferenceApplication;

import io.fabric.sdk.android.Fabric;
import timber.log.Timber;

/**
 * Provides the logging tree and the crash reporting instance that the application is injected with.
 */
public class CrashlyticsModule {

  Timber.Tree provideLoggingTree() {
    return new Timber.DebugTree();
  }

  Fabric provideCrashlytics(ConferenceApplication application) {
    return Fabric.with(application);
  }
}
