/*
 * Stores one username string under its key in SharedPreferences.
 */
package com.alrorel.preferences;

import android.content.SharedPreferences;
import android.text.TextUtils;

public class UsernamePreference extends ValuePreference<String> {

  public UsernamePreference(SharedPreferences preferences, String key) {
    this(preferences, key, null);
  }

  public UsernamePreference(SharedPreferences preferences, String key, String defaultValue) {
    super(preferences, key, defaultValue);
  }

  public void setUsername(String username) {
    // Null or empty names are ignored, so a stored name cannot be cleared through this method.
    if (!TextUtils.isEmpty(username)) {
      preferences.edit().putString(key, username).apply();
    }
  }

  public String getUsername() {
    // Returns defaultValue, which is null unless one was given, when nothing is stored.
    return preferences.getString(key, defaultValue);
  }
}
