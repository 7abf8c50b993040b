/*
 * Static setters that each write one injected dependency into a TalkDetailsPresenter's
 * package-visible fields. The instance is typed Object and cast inside, so passing anything but a
 * TalkDetailsPresenter throws ClassCastException. TalkDetailsPresenter_Factory.get calls all six
 * once for each new presenter.
 */
package com.alrorel.page.talk;

import com.alrorel.api.TalkService;
import com.alrorel.data.SessionStore;
import com.alrorel.preferences.CalendarEventsPreference;
import com.alrorel.preferences.FavoriteTalksPreference;
import com.alrorel.utils.CalendarHelper;
import com.alrorel.utils.DeviceInfo;

public final class TalkDetailsPresenter_MembersInjector {
  public static void injectDataSource(Object instance, TalkService dataSource) {
    ((TalkDetailsPresenter) instance).dataSource = dataSource;
  }

  public static void injectNetworkUtils(Object instance, DeviceInfo networkUtils) {
    ((TalkDetailsPresenter) instance).networkUtils = networkUtils;
  }

  public static void injectHelper(Object instance, CalendarHelper helper) {
    ((TalkDetailsPresenter) instance).helper = helper;
  }

  public static void injectSessionStore(Object instance, SessionStore sessionStore) {
    ((TalkDetailsPresenter) instance).sessionStore = sessionStore;
  }

  /**
   * The favorites preference lands in the field named favoritesManager, and the calendar events
   * preference in bookmarksManager.
   */
  public static void injectFavorites(Object instance, FavoriteTalksPreference favoritesManager) {
    ((TalkDetailsPresenter) instance).favoritesManager = favoritesManager;
  }

  public static void injectBookmarks(Object instance, CalendarEventsPreference bookmarksManager) {
    ((TalkDetailsPresenter) instance).bookmarksManager = bookmarksManager;
  }
}
