/*
 * Hands out the Fabric instance by calling CrashlyticsModule.provideCrashlytics with the
 * application taken from its provider. Each get() calls the module again, so Fabric.with runs on
 * every call. A null result throws NullPointerException with the given message.
 */
package com.alrorel.modules;

import com.alrorel.ConferenceApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.fabric.sdk.android.Fabric;
import javax.inject.Provider;

public final class CrashlyticsProvider implements Factory<Fabric> {
  private final CrashlyticsModule module;
  private final Provider<ConferenceApplication> application;

  public CrashlyticsProvider(CrashlyticsModule module, Provider<ConferenceApplication> application) {
    this.module = module;
    this.application = application;
  }

  @Override public Fabric get() {
    return Preconditions.checkNotNull(module.provideCrashlytics(application.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CrashlyticsProvider create(CrashlyticsModule module, Provider<ConferenceApplication> application) {
    return new CrashlyticsProvider(module, application);
  }
}
