package com.alrorel.data;

import com.alrorel.model.Speaker;
import com.alrorel.model.SpeakerEntity;
import com.alrorel.function.Mapper;

import f.c.b;
import f.c.c_2;

import i.a.a;

/**
 * Despite its name, this builds a GSessionStore from Speaker mappers through RepositoryModule, one
 * new instance per get().
 */
public final class CalendarRepositoryFactory implements b<GSessionStore> {
  private final RepositoryModule module;
  private final a<RealmProvider> realmProvider;
  private final a<Mapper<Speaker, SpeakerEntity>> toRealmMapper;
  private final a<Mapper<SpeakerEntity, Speaker>> fromRealmMapper;

  public CalendarRepositoryFactory(RepositoryModule module,
      a<RealmProvider> realmProvider,
      a<Mapper<Speaker, SpeakerEntity>> toRealmMapper,
      a<Mapper<SpeakerEntity, Speaker>> fromRealmMapper) {
    this.module = module;
    this.realmProvider = realmProvider;
    this.toRealmMapper = toRealmMapper;
    this.fromRealmMapper = fromRealmMapper;
  }

  @Override public GSessionStore get() {
    // The realm provider and both mappers are fetched anew on every call.
    return proxyProvideCalendarRepository(module, realmProvider.get(), toRealmMapper.get(), fromRealmMapper.get());
  }

  public static CalendarRepositoryFactory create(RepositoryModule module,
      a<RealmProvider> realmProvider,
      a<Mapper<Speaker, SpeakerEntity>> toRealmMapper,
      a<Mapper<SpeakerEntity, Speaker>> fromRealmMapper) {
    return new CalendarRepositoryFactory(module, realmProvider, toRealmMapper, fromRealmMapper);
  }

  public static GSessionStore proxyProvideCalendarRepository(RepositoryModule instance,
      RealmProvider realmProvider, Mapper<Speaker, SpeakerEntity> toRealmMapper,
      Mapper<SpeakerEntity, Speaker> fromRealmMapper) {
    GSessionStore sessionStore =
        instance.provideCalendarRepository(realmProvider, toRealmMapper, fromRealmMapper);
    // The result is handed to c_2.a with a message that this provides method must not return null.
    c_2.a(sessionStore, "Cannot return null from a non-@Nullable @Provides method");
    return sessionStore;
  }
}
