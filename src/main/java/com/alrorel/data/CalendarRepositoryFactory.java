/*
 * Dagger-style factory that turns a RepositoryModule and three providers into a SpeakerStore.
 * get() pulls a RealmProvider and both Speaker mappers from their providers at call time, then
 * hands them to the static proxy, which calls the module and rejects a null result. create and the
 * constructor only store the providers, so nothing is built until get() runs.
 */
package com.alrorel.data;

import com.alrorel.model.Speaker;
import com.alrorel.model.SpeakerEntity;
import com.alrorel.function.Mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Despite its name, this builds a SpeakerStore from Speaker mappers through RepositoryModule, one
 * new instance per get().
 */
public final class CalendarRepositoryFactory implements Factory<SpeakerStore> {
  private final RepositoryModule module;
  /**
   * Read afresh on every get(), so whether stores share one RealmProvider depends on what this
   * provider returns.
   */
  private final Provider<RealmProvider> realmProvider;
  private final Provider<Mapper<Speaker, SpeakerEntity>> toRealmMapper;
  private final Provider<Mapper<SpeakerEntity, Speaker>> fromRealmMapper;

  public CalendarRepositoryFactory(RepositoryModule module,
      Provider<RealmProvider> realmProvider,
      Provider<Mapper<Speaker, SpeakerEntity>> toRealmMapper,
      Provider<Mapper<SpeakerEntity, Speaker>> fromRealmMapper) {
    this.module = module;
    this.realmProvider = realmProvider;
    this.toRealmMapper = toRealmMapper;
    this.fromRealmMapper = fromRealmMapper;
  }

  @Override public SpeakerStore get() {
    return proxyProvideSpeakerStore(module, realmProvider.get(), toRealmMapper.get(), fromRealmMapper.get());
  }

  public static CalendarRepositoryFactory create(RepositoryModule module,
      Provider<RealmProvider> realmProvider,
      Provider<Mapper<Speaker, SpeakerEntity>> toRealmMapper,
      Provider<Mapper<SpeakerEntity, Speaker>> fromRealmMapper) {
    return new CalendarRepositoryFactory(module, realmProvider, toRealmMapper, fromRealmMapper);
  }

  /**
   * Static entry point usable without a factory instance; the module's provideSpeakerStore does
   * the construction, so changing how a SpeakerStore is made means changing the module, not this
   * method.
   */
  public static SpeakerStore proxyProvideSpeakerStore(RepositoryModule instance,
      RealmProvider realmProvider, Mapper<Speaker, SpeakerEntity> toRealmMapper,
      Mapper<SpeakerEntity, Speaker> fromRealmMapper) {
    SpeakerStore speakerStore =
        instance.provideSpeakerStore(realmProvider, toRealmMapper, fromRealmMapper);
    // The result goes to Preconditions.checkNotNull: this provides method must not return null.
    Preconditions.checkNotNull(speakerStore, "Cannot return null from a non-@Nullable @Provides method");
    return speakerStore;
  }
}
