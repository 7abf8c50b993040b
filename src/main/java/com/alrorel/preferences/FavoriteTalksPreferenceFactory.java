/*
 * Produces a FavoriteTalksPreference on each get(): SharedPreferences comes from its provider,
 * PreferencesModule builds the preference on the "favorite_talks" key, and a null result fails the
 * null check. The preference caches no data, so several instances over the same SharedPreferences
 * read and write the same set.
 */
package com.alrorel.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteTalksPreferenceFactory implements Factory<FavoriteTalksPreference> {
  private final PreferencesModule module;
  private final Provider<SharedPreferences> preferences;

  public FavoriteTalksPreferenceFactory(PreferencesModule module,
      Provider<SharedPreferences> preferences) {
    this.module = module;
    this.preferences = preferences;
  }

  @Override public FavoriteTalksPreference get() {
    return proxyProvideFavoriteTalksPreference(module, preferences.get());
  }

  public static FavoriteTalksPreferenceFactory create(PreferencesModule module,
      Provider<SharedPreferences> preferences) {
    return new FavoriteTalksPreferenceFactory(module, preferences);
  }

  /**
   * Static form of get() for callers that already have the module and SharedPreferences.
   */
  public static FavoriteTalksPreference proxyProvideFavoriteTalksPreference(
      PreferencesModule instance, SharedPreferences preferences) {
    FavoriteTalksPreference favoriteTalksPreference =
        instance.provideFavoriteTalksPreference(preferences);
    // The result goes to Preconditions.checkNotNull: this provides method must not return null.
    Preconditions.checkNotNull(favoriteTalksPreference, "Cannot return null from a non-@Nullable @Provides method");
    return favoriteTalksPreference;
  }
}
