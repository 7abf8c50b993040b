package com.alrorel.data;

import com.alrorel.function.Mapper;
import com.alrorel.model.Speaker;
import com.alrorel.model.SpeakerEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToSpeakerMapperFactory implements Factory<Mapper<SpeakerEntity, Speaker>> {
  private final RepositoryModule module;

  public ToSpeakerMapperFactory(RepositoryModule module) {
    this.module = module;
  }

  public static ToSpeakerMapperFactory create(RepositoryModule module) {
    return new ToSpeakerMapperFactory(module);
  }

  /**
   * Asks the module for a mapper on every call, and nothing is cached here. The result goes to
   * Preconditions.checkNotNull with the non-null message before it is returned.
   */
  public static Mapper<SpeakerEntity, Speaker> provideMapper(
      RepositoryModule module) {
    Mapper<SpeakerEntity, Speaker> mapper = module.provideRealmToSpeakerMapper();
    Preconditions.checkNotNull(
        mapper,
        "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }

  @Override
  public Mapper<SpeakerEntity, Speaker> get() {
    // Each get delegates to provideMapper, so every call reaches the module again.
    return provideMapper(module);
  }
}
