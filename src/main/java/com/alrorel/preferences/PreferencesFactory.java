/*
 * Yields the app's SharedPreferences: get() fetches the ConferenceApplication from its provider,
 * and PreferencesModule opens the preferences file named after the app_name string resource in
 * private mode. The other preference factories in this package take a Provider<SharedPreferences>,
 * which this factory can serve.
 */
package com.alrorel.preferences;

import android.content.SharedPreferences;

import com.alrorel.ConferenceApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesFactory implements Factory<SharedPreferences> {
  private final PreferencesModule module;
  private final Provider<ConferenceApplication> application;

  public PreferencesFactory(PreferencesModule module,
      Provider<ConferenceApplication> application) {
    this.module = module;
    this.application = application;
  }

  @Override public SharedPreferences get() {
    return proxyProvidePreferences(module, application.get());
  }

  public static PreferencesFactory create(PreferencesModule module,
      Provider<ConferenceApplication> application) {
    return new PreferencesFactory(module, application);
  }

  /**
   * Fails with the null-check message if the module returns no SharedPreferences.
   */
  public static SharedPreferences proxyProvidePreferences(PreferencesModule instance,
      ConferenceApplication application) {
    SharedPreferences preferences = instance.providePreferences(application);
    // The result goes to Preconditions.checkNotNull: this provides method must not return null.
    Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }
}
