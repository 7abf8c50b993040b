package com.alrorel.data;

import com.alrorel.model.SessionEntity;
import com.alrorel.function.Mapper;
import com.alrorel.modules.network.response.AboutResponse.AboutData;

import f.c.b;
import f.c.c_2;

import i.a.a;

/**
 * Builds a new TalkRepository through RepositoryModule on each get(); nothing is cached.
 */
public final class TalkRepositoryFactory implements b<TalkRepository> {
  private final RepositoryModule module;
  private final a<RealmProvider> realmProvider;
  private final a<Mapper<AboutData, SessionEntity>> talkToRealmMapper;
  private final a<Mapper<SessionEntity, AboutData>> realmToTalkMapper;

  public TalkRepositoryFactory(RepositoryModule module, a<RealmProvider> realmProvider,
      a<Mapper<AboutData, SessionEntity>> talkToRealmMapper,
      a<Mapper<SessionEntity, AboutData>> realmToTalkMapper) {
    this.module = module;
    this.realmProvider = realmProvider;
    this.talkToRealmMapper = talkToRealmMapper;
    this.realmToTalkMapper = realmToTalkMapper;
  }

  @Override public TalkRepository get() {
    // The realm provider and both mappers are fetched anew on every call.
    return proxyProvideTalkRepository(module, realmProvider.get(), talkToRealmMapper.get(), realmToTalkMapper.get());
  }

  public static TalkRepositoryFactory create(RepositoryModule module,
      a<RealmProvider> realmProvider, a<Mapper<AboutData, SessionEntity>> talkToRealmMapper,
      a<Mapper<SessionEntity, AboutData>> realmToTalkMapper) {
    return new TalkRepositoryFactory(module, realmProvider, talkToRealmMapper, realmToTalkMapper);
  }

  public static TalkRepository proxyProvideTalkRepository(RepositoryModule instance,
      RealmProvider realmProvider, Mapper<AboutData, SessionEntity> talkToRealmMapper,
      Mapper<SessionEntity, AboutData> realmToTalkMapper) {
    TalkRepository talkRepository =
        instance.provideTalkRepository(realmProvider, talkToRealmMapper, realmToTalkMapper);
    // The result is handed to c_2.a with a message that this provides method must not return null.
    c_2.a(talkRepository, "Cannot return null from a non-@Nullable @Provides method");
    return talkRepository;
  }
}
