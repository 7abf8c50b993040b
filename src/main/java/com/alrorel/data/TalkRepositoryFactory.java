/*
 * Builds a TalkRepository through RepositoryModule. get() reads the RealmProvider and both talk
 * mappers from their providers at that moment, then the static proxy asks the module for the
 * repository and fails with the null-check message if none comes back. Since provideTalkRepository
 * constructs a new object, each get() yields a separate TalkRepository, which may still share a
 * RealmProvider if that provider returns one instance.
 */
package com.alrorel.data;

import com.alrorel.model.SessionEntity;
import com.alrorel.function.Mapper;
import com.alrorel.modules.network.response.AboutResponse.AboutData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TalkRepositoryFactory implements Factory<TalkRepository> {
  private final RepositoryModule module;
  private final Provider<RealmProvider> realmProvider;
  private final Provider<Mapper<AboutData, SessionEntity>> talkToRealmMapper;
  /**
   * Paired with talkToRealmMapper: that one is used when saving talks, this one when loading them.
   */
  private final Provider<Mapper<SessionEntity, AboutData>> realmToTalkMapper;

  public TalkRepositoryFactory(RepositoryModule module, Provider<RealmProvider> realmProvider,
      Provider<Mapper<AboutData, SessionEntity>> talkToRealmMapper,
      Provider<Mapper<SessionEntity, AboutData>> realmToTalkMapper) {
    this.module = module;
    this.realmProvider = realmProvider;
    this.talkToRealmMapper = talkToRealmMapper;
    this.realmToTalkMapper = realmToTalkMapper;
  }

  @Override public TalkRepository get() {
    return proxyProvideTalkRepository(module, realmProvider.get(), talkToRealmMapper.get(), realmToTalkMapper.get());
  }

  public static TalkRepositoryFactory create(RepositoryModule module,
      Provider<RealmProvider> realmProvider, Provider<Mapper<AboutData, SessionEntity>> talkToRealmMapper,
      Provider<Mapper<SessionEntity, AboutData>> realmToTalkMapper) {
    return new TalkRepositoryFactory(module, realmProvider, talkToRealmMapper, realmToTalkMapper);
  }

  /**
   * Callable without a factory, with dependencies already resolved.
   */
  public static TalkRepository proxyProvideTalkRepository(RepositoryModule instance,
      RealmProvider realmProvider, Mapper<AboutData, SessionEntity> talkToRealmMapper,
      Mapper<SessionEntity, AboutData> realmToTalkMapper) {
    TalkRepository talkRepository =
        instance.provideTalkRepository(realmProvider, talkToRealmMapper, realmToTalkMapper);
    // The result goes to Preconditions.checkNotNull: this provides method must not return null.
    Preconditions.checkNotNull(talkRepository, "Cannot return null from a non-@Nullable @Provides method");
    return talkRepository;
  }
}
