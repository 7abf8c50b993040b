/*
 * Keeps the ids of favourite talks as a string set in SharedPreferences. Add and remove read the
 * stored set, copy it into a new HashSet, change the copy and write it back, leaving the set
 * returned by getStringSet unmodified.
 */
package com.alrorel.preferences;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class FavoriteTalksPreference extends CollectionPreference<Set<String>> {

  public FavoriteTalksPreference(SharedPreferences preferences, String key) {
    this(preferences, key, null);
  }

  public FavoriteTalksPreference(SharedPreferences preferences, String key,
      Set<String> defaultValue) {
    super(preferences, key, defaultValue);
  }

  public void addFavoriteTalk(String talkId) {
    // Null or empty ids are ignored; adding an id that is already present leaves the stored set as
    // it was.
    if (!TextUtils.isEmpty(talkId)) {
      Set<String> favorites = preferences.getStringSet(key, defaultValue);
      if (favorites == null) {
        favorites = new HashSet<>();
      }
      Set<String> result = new HashSet<>();
      result.add(talkId);
      result.addAll(favorites);
      preferences.edit().putStringSet(key, result).apply();
    }
  }

  public Set<String> getFavoriteTalks() {
    // The default is null unless a default set was passed in, so an unset key makes this return a
    // new empty set.
    Set<String> favorites = preferences.getStringSet(key, defaultValue);
    if (favorites == null) {
      return new HashSet<>();
    }
    return favorites;
  }

  public void removeFavoriteTalk(String talkId) {
    if (!TextUtils.isEmpty(talkId)) {
      Set<String> favorites = preferences.getStringSet(key, defaultValue);
      if (favorites == null) {
        favorites = new HashSet<>();
      }
      Set<String> result = new HashSet<>();
      result.addAll(favorites);
      result.remove(talkId);
      preferences.edit().putStringSet(key, result).apply();
    }
  }
}
