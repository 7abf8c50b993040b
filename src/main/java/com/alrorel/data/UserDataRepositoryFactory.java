/*
 * Connects six inputs to one SessionStore: the module does the construction, while the
 * RealmProvider, the two Session mappers and the two preference objects are read from their
 * providers each time get() runs. The static proxy forwards them in the same order to
 * provideUserDataRepository and stops with the null-check failure when the module gives back null.
 * create and the constructor only keep references, so no dependency is resolved until get().
 */
package com.alrorel.data;

import com.alrorel.model.Session;
import com.alrorel.model.SessionEntity2;
import com.alrorel.function.Mapper;
import com.alrorel.preferences.CalendarEventsPreference;
import com.alrorel.preferences.FavoriteTalksPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new SessionStore through RepositoryModule on each get(), wiring in the Session mappers
 * and both preference stores.
 */
public final class UserDataRepositoryFactory implements Factory<SessionStore> {
  private final RepositoryModule module;
  private final Provider<RealmProvider> realmProvider;
  /**
   * Supplies the Session to SessionEntity2 mapper, which the module builds from
   * SessionEntity2.fromSession.
   */
  private final Provider<Mapper<Session, SessionEntity2>> usernameToRealmMapper;
  /**
   * Supplies the reverse mapper, which the module builds from Session.fromEntity.
   */
  private final Provider<Mapper<SessionEntity2, Session>> realmToUsernameMapper;
  /**
   * Called on each get() as well; the preference classes read SharedPreferences on every call, so
   * a store sees current favourites and calendar events whichever instance it receives.
   */
  private final Provider<FavoriteTalksPreference> favoriteTalksPreference;
  private final Provider<CalendarEventsPreference> calendarEventsPreference;

  public UserDataRepositoryFactory(RepositoryModule module,
      Provider<RealmProvider> realmProvider,
      Provider<Mapper<Session, SessionEntity2>> usernameToRealmMapper,
      Provider<Mapper<SessionEntity2, Session>> realmToUsernameMapper,
      Provider<FavoriteTalksPreference> favoriteTalksPreference,
      Provider<CalendarEventsPreference> calendarEventsPreference) {
    this.module = module;
    this.realmProvider = realmProvider;
    this.usernameToRealmMapper = usernameToRealmMapper;
    this.realmToUsernameMapper = realmToUsernameMapper;
    this.favoriteTalksPreference = favoriteTalksPreference;
    this.calendarEventsPreference = calendarEventsPreference;
  }

  @Override public SessionStore get() {
    return proxyProvideUserDataRepository(module, realmProvider.get(), usernameToRealmMapper.get(), realmToUsernameMapper.get(), favoriteTalksPreference.get(), calendarEventsPreference.get());
  }

  public static UserDataRepositoryFactory create(RepositoryModule module,
      Provider<RealmProvider> realmProvider,
      Provider<Mapper<Session, SessionEntity2>> usernameToRealmMapper,
      Provider<Mapper<SessionEntity2, Session>> realmToUsernameMapper,
      Provider<FavoriteTalksPreference> favoriteTalksPreference,
      Provider<CalendarEventsPreference> calendarEventsPreference) {
    return new UserDataRepositoryFactory(module, realmProvider, usernameToRealmMapper, realmToUsernameMapper, favoriteTalksPreference, calendarEventsPreference);
  }

  /**
   * Passes its arguments straight through; the module creates a new SessionStore on every call, so
   * no instance is reused here.
   */
  public static SessionStore proxyProvideUserDataRepository(RepositoryModule instance,
      RealmProvider realmProvider, Mapper<Session, SessionEntity2> usernameToRealmMapper,
      Mapper<SessionEntity2, Session> realmToUsernameMapper,
      FavoriteTalksPreference favoriteTalksPreference,
      CalendarEventsPreference calendarEventsPreference) {
    SessionStore sessionStore = instance.provideUserDataRepository(realmProvider,
        usernameToRealmMapper, realmToUsernameMapper, favoriteTalksPreference,
        calendarEventsPreference);
    // The result goes to Preconditions.checkNotNull: this provides method must not return null.
    Preconditions.checkNotNull(sessionStore, "Cannot return null from a non-@Nullable @Provides method");
    return sessionStore;
  }
}
