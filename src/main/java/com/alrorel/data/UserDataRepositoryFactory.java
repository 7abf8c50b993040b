package com.alrorel.data;

import com.alrorel.model.Session;
import com.alrorel.model.SessionEntity2;
import com.alrorel.function.Mapper;
import com.alrorel.preferences.CalendarEventsPreference;
import com.alrorel.preferences.FavoriteTalksPreference;

import f.c.b;
import f.c.c_2;

import i.a.a;

/**
 * Builds a new ISessionStore through RepositoryModule on each get(), wiring in the Session mappers
 * and both preference stores.
 */
public final class UserDataRepositoryFactory implements b<ISessionStore> {
  private final RepositoryModule module;
  private final a<RealmProvider> realmProvider;
  private final a<Mapper<Session, SessionEntity2>> usernameToRealmMapper;
  private final a<Mapper<SessionEntity2, Session>> realmToUsernameMapper;
  private final a<FavoriteTalksPreference> favoriteTalksPreference;
  private final a<CalendarEventsPreference> calendarEventsPreference;

  public UserDataRepositoryFactory(RepositoryModule module,
      a<RealmProvider> realmProvider,
      a<Mapper<Session, SessionEntity2>> usernameToRealmMapper,
      a<Mapper<SessionEntity2, Session>> realmToUsernameMapper,
      a<FavoriteTalksPreference> favoriteTalksPreference,
      a<CalendarEventsPreference> calendarEventsPreference) {
    this.module = module;
    this.realmProvider = realmProvider;
    this.usernameToRealmMapper = usernameToRealmMapper;
    this.realmToUsernameMapper = realmToUsernameMapper;
    this.favoriteTalksPreference = favoriteTalksPreference;
    this.calendarEventsPreference = calendarEventsPreference;
  }

  @Override public ISessionStore get() {
    // All five dependencies are fetched anew on every call, so each store gets its own preference
    // objects.
    return proxyProvideUserDataRepository(module, realmProvider.get(), usernameToRealmMapper.get(), realmToUsernameMapper.get(), favoriteTalksPreference.get(), calendarEventsPreference.get());
  }

  public static UserDataRepositoryFactory create(RepositoryModule module,
      a<RealmProvider> realmProvider,
      a<Mapper<Session, SessionEntity2>> usernameToRealmMapper,
      a<Mapper<SessionEntity2, Session>> realmToUsernameMapper,
      a<FavoriteTalksPreference> favoriteTalksPreference,
      a<CalendarEventsPreference> calendarEventsPreference) {
    return new UserDataRepositoryFactory(module, realmProvider, usernameToRealmMapper, realmToUsernameMapper, favoriteTalksPreference, calendarEventsPreference);
  }

  public static ISessionStore proxyProvideUserDataRepository(RepositoryModule instance,
      RealmProvider realmProvider, Mapper<Session, SessionEntity2> usernameToRealmMapper,
      Mapper<SessionEntity2, Session> realmToUsernameMapper,
      FavoriteTalksPreference favoriteTalksPreference,
      CalendarEventsPreference calendarEventsPreference) {
    // The mapper fields called username here map Session to SessionEntity2 and back.
    ISessionStore sessionStore = instance.provideUserDataRepository(realmProvider,
        usernameToRealmMapper, realmToUsernameMapper, favoriteTalksPreference,
        calendarEventsPreference);
    // The result is handed to c_2.a with a message that this provides method must not return null.
    c_2.a(sessionStore, "Cannot return null from a non-@Nullable @Provides method");
    return sessionStore;
  }
}
