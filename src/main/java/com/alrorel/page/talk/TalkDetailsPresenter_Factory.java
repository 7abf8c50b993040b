/*
 * Creates a TalkDetailsPresenter and fills its six fields from providers given at construction.
 * The presenter has a no-argument constructor, so get builds a bare instance and then sets each
 * field through the members injector, reading every provider once per call. Each get returns a new
 * presenter. Any sharing comes from whoever wraps this factory, as the component does with
 * DoubleCheck.
 */
package com.alrorel.page.talk;

import com.alrorel.api.TalkService;
import com.alrorel.data.SessionStore;
import com.alrorel.preferences.CalendarEventsPreference;
import com.alrorel.preferences.FavoriteTalksPreference;
import com.alrorel.utils.CalendarHelper;
import com.alrorel.utils.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TalkDetailsPresenter_Factory implements Factory<TalkDetailsPresenter> {
  private final Provider<TalkService> dataSourceProvider;

  private final Provider<DeviceInfo> networkUtilsProvider;

  private final Provider<CalendarHelper> helperProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<FavoriteTalksPreference> favoritesProvider;

  private final Provider<CalendarEventsPreference> bookmarksProvider;

  /**
   * Parameter order is dataSource, networkUtils, helper, sessionStore, favorites, bookmarks. The
   * component passes its providers in this order.
   */
  public TalkDetailsPresenter_Factory(Provider<TalkService> dataSourceProvider,
      Provider<DeviceInfo> networkUtilsProvider,
      Provider<CalendarHelper> helperProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<FavoriteTalksPreference> favoritesProvider,
      Provider<CalendarEventsPreference> bookmarksProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.helperProvider = helperProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.favoritesProvider = favoritesProvider;
    this.bookmarksProvider = bookmarksProvider;
  }

  /**
   * Static alias for the constructor, taking the providers in the same order.
   */
  public static TalkDetailsPresenter_Factory create(Provider<TalkService> dataSourceProvider,
      Provider<DeviceInfo> networkUtilsProvider,
      Provider<CalendarHelper> helperProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<FavoriteTalksPreference> favoritesProvider,
      Provider<CalendarEventsPreference> bookmarksProvider) {
    return new TalkDetailsPresenter_Factory(dataSourceProvider, networkUtilsProvider, helperProvider, sessionStoreProvider, favoritesProvider, bookmarksProvider);
  }

  /**
   * Proxies {@link TalkDetailsPresenter#TalkDetailsPresenter()}.
   */
  public static TalkDetailsPresenter newInstance() {
    // Returns a bare instance whose dependency fields stay null until get sets them.
    return new TalkDetailsPresenter();
  }

  @Override
  public TalkDetailsPresenter get() {
    TalkDetailsPresenter instance = newInstance();
    // Each provider's get runs here, so an exception from any provider aborts construction before
    // the presenter is returned.
    TalkDetailsPresenter_MembersInjector.injectDataSource(instance, dataSourceProvider.get());
    TalkDetailsPresenter_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    TalkDetailsPresenter_MembersInjector.injectHelper(instance, helperProvider.get());
    TalkDetailsPresenter_MembersInjector.injectSessionStore(instance, sessionStoreProvider.get());
    TalkDetailsPresenter_MembersInjector.injectFavorites(instance, favoritesProvider.get());
    TalkDetailsPresenter_MembersInjector.injectBookmarks(instance, bookmarksProvider.get());
    return instance;
  }
}
