package com.alrorel.preferences;

import android.content.SharedPreferences;

/*
 *  Generic implementation of a value preference, a preference that can hold only one value.
 */

abstract class ValuePreference<T> {

  final SharedPreferences preferences;

  final String key;

  final T defaultValue;

  /**
   * defaultValue may be null; it is what a read returns when the key holds nothing.
   */
  ValuePreference(SharedPreferences preferences, String key, T defaultValue) {
    this.preferences = preferences;
    this.key = key;
    this.defaultValue = defaultValue;
  }
}
