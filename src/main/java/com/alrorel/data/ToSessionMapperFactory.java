package com.alrorel.data;

import com.alrorel.function.Mapper;
import com.alrorel.model.Session;
import com.alrorel.model.SessionEntity2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToSessionMapperFactory implements Factory<Mapper<SessionEntity2, Session>> {
  private final RepositoryModule module;

  public ToSessionMapperFactory(RepositoryModule module) {
    this.module = module;
  }

  public static ToSessionMapperFactory create(RepositoryModule module) {
    return new ToSessionMapperFactory(module);
  }

  /**
   * Fetches a SessionEntity2-to-Session mapper from the module on every call, with no caching. The
   * result goes to Preconditions.checkNotNull with the non-null message before it is returned.
   */
  public static Mapper<SessionEntity2, Session> provideMapper(
      RepositoryModule module) {
    Mapper<SessionEntity2, Session> mapper = module.provideRealmToSessionMapper();
    Preconditions.checkNotNull(
        mapper,
        "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }

  @Override
  public Mapper<SessionEntity2, Session> get() {
    // Each get delegates to provideMapper, so every call reaches the module again.
    return provideMapper(module);
  }
}
