package com.alrorel.preferences;

import android.content.SharedPreferences;

/**
 *  Generic implementation of a collection preference, a preference that can hold one or more values.
 */

abstract class CollectionPreference<T> {

  final SharedPreferences preferences;

  final String key;

  final T defaultValue;

  /**
   * defaultValue may be null; FavoriteTalksPreference turns a null read into an empty set.
   */
  CollectionPreference(SharedPreferences preferences, String key, T defaultValue) {
    this.preferences = preferences;
    this.key = key;
    this.defaultValue = defaultValue;
  }
}
