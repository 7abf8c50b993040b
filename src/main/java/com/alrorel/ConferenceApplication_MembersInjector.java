/*
 * Writes the logging tree and the crash reporter straight into ConferenceApplication's
 * package-private fields, replacing any earlier value, null included.
 */
package com.alrorel;

import io.fabric.sdk.android.Fabric;
import timber.log.Timber;

public final class ConferenceApplication_MembersInjector {
    public static void injectLogger(ConferenceApplication instance, Timber.Tree logger) {
        instance.logger = logger;
    }

    public static void injectCrashlytics(ConferenceApplication instance, Fabric crashlytics) {
        instance.crashlytics = crashlytics;
    }
}
