package com.alrorel.preferences;

import android.content.SharedPreferences;

import f.c.b;
import f.c.c_2;

import i.a.a;

/**
 * Builds a FavoriteTalksPreference through PreferencesModule. Nothing is cached, so each get()
 * returns a new instance.
 */
public final class FavoriteTalksPreferenceFactory implements b<FavoriteTalksPreference> {
  private final PreferencesModule module;
  private final a<SharedPreferences> preferences;

  public FavoriteTalksPreferenceFactory(PreferencesModule module,
      a<SharedPreferences> preferences) {
    this.module = module;
    this.preferences = preferences;
  }

  @Override public FavoriteTalksPreference get() {
    // SharedPreferences is fetched from the injected source on every call.
    return proxyProvideFavoriteTalksPreference(module, preferences.get());
  }

  public static FavoriteTalksPreferenceFactory create(PreferencesModule module,
      a<SharedPreferences> preferences) {
    return new FavoriteTalksPreferenceFactory(module, preferences);
  }

  public static FavoriteTalksPreference proxyProvideFavoriteTalksPreference(
      PreferencesModule instance, SharedPreferences preferences) {
    FavoriteTalksPreference favoriteTalksPreference =
        instance.provideFavoriteTalksPreference(preferences);
    // The result is handed to c_2.a with a message that this provides method must not return null.
    c_2.a(favoriteTalksPreference, "Cannot return null from a non-@Nullable @Provides method");
    return favoriteTalksPreference;
  }
}
