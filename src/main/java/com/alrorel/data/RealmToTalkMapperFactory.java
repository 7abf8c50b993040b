/*
 * Hands out the SessionEntity to AboutData mapper, which RepositoryModule builds as a reference to
 * AboutData.fromEntity. It needs nothing besides the module; each get() asks the module again and
 * fails if the module returns null.
 */
package com.alrorel.data;

import com.alrorel.model.SessionEntity;
import com.alrorel.function.Mapper;
import com.alrorel.modules.network.response.AboutResponse.AboutData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RealmToTalkMapperFactory implements Factory<Mapper<SessionEntity, AboutData>> {
  private final RepositoryModule module;

  public RealmToTalkMapperFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override public Mapper<SessionEntity, AboutData> get() {
    return proxyProvideRealmToTalkMapper(module);
  }

  public static RealmToTalkMapperFactory create(RepositoryModule module) {
    return new RealmToTalkMapperFactory(module);
  }

  /**
   * Static form of get() for callers holding only the module.
   */
  public static Mapper<SessionEntity, AboutData> proxyProvideRealmToTalkMapper(
      RepositoryModule instance) {
    Mapper<SessionEntity, AboutData> mapper = instance.provideRealmToTalkMapper();
    // The result goes to Preconditions.checkNotNull: this provides method must not return null.
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}
