/*
 * Supplies the AboutData to SessionEntity mapper, which RepositoryModule makes as a reference to
 * SessionEntity.fromDto; every get() asks the module again, and the null check turns a missing
 * mapper into an immediate failure.
 */
package com.alrorel.data;

import com.alrorel.model.SessionEntity;
import com.alrorel.function.Mapper;
import com.alrorel.modules.network.response.AboutResponse.AboutData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TalkToRealmMapperFactory implements Factory<Mapper<AboutData, SessionEntity>> {
  private final RepositoryModule module;

  public TalkToRealmMapperFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override public Mapper<AboutData, SessionEntity> get() {
    return proxyProvideTalkToRealmMapper(module);
  }

  public static TalkToRealmMapperFactory create(RepositoryModule module) {
    return new TalkToRealmMapperFactory(module);
  }

  /**
   * Same construction as get(), reachable with only the module in hand.
   */
  public static Mapper<AboutData, SessionEntity> proxyProvideTalkToRealmMapper(
      RepositoryModule instance) {
    Mapper<AboutData, SessionEntity> mapper = instance.provideTalkToRealmMapper();
    // The result goes to Preconditions.checkNotNull: this provides method must not return null.
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}
