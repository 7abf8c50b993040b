package com.alrorel.data;

import com.alrorel.function.Mapper;
import com.alrorel.model.Session;
import com.alrorel.model.SessionEntity2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToSessionEntityMapperFactory implements Factory<Mapper<Session, SessionEntity2>> {
  private final RepositoryModule module;

  public ToSessionEntityMapperFactory(RepositoryModule module) {
    this.module = module;
  }

  public static ToSessionEntityMapperFactory create(RepositoryModule module) {
    return new ToSessionEntityMapperFactory(module);
  }

  /**
   * Fetches a Session-to-SessionEntity2 mapper from the module on every call, with no caching. The
   * result goes to Preconditions.checkNotNull with the non-null message before it is returned.
   */
  public static Mapper<Session, SessionEntity2> provideMapper(
      RepositoryModule module) {
    Mapper<Session, SessionEntity2> mapper = module.provideSessionToRealmMapper();
    Preconditions.checkNotNull(
        mapper,
        "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }

  @Override
  public Mapper<Session, SessionEntity2> get() {
    // Each get delegates to provideMapper, so every call reaches the module again.
    return provideMapper(module);
  }
}
