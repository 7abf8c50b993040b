/*
 * Supplies a UsernamePreference per get(): SharedPreferences is taken from its provider, and
 * PreferencesModule binds the preference to the "username" key; a null from the module fails the
 * null check. The preference reads SharedPreferences on every call, so separate instances agree on
 * the stored name.
 */
package com.alrorel.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UsernamePreferenceFactory implements Factory<UsernamePreference> {
  private final PreferencesModule module;
  private final Provider<SharedPreferences> preferences;

  public UsernamePreferenceFactory(PreferencesModule module,
      Provider<SharedPreferences> preferences) {
    this.module = module;
    this.preferences = preferences;
  }

  @Override public UsernamePreference get() {
    return proxyProvideUsernamePreference(module, preferences.get());
  }

  public static UsernamePreferenceFactory create(PreferencesModule module,
      Provider<SharedPreferences> preferences) {
    return new UsernamePreferenceFactory(module, preferences);
  }

  /**
   * Static route used when the module and SharedPreferences are already resolved.
   */
  public static UsernamePreference proxyProvideUsernamePreference(PreferencesModule instance,
      SharedPreferences preferences) {
    UsernamePreference usernamePreference = instance.provideUsernamePreference(preferences);
    // The result goes to Preconditions.checkNotNull: this provides method must not return null.
    Preconditions.checkNotNull(usernamePreference, "Cannot return null from a non-@Nullable @Provides method");
    return usernamePreference;
  }
}
