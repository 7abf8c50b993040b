package com.alrorel.data;

import com.alrorel.function.Mapper;
import com.alrorel.model.Speaker;
import com.alrorel.model.SpeakerEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToSpeakerEntityMapperFactory implements Factory<Mapper<Speaker, SpeakerEntity>> {
  private final RepositoryModule module;

  public ToSpeakerEntityMapperFactory(RepositoryModule module) {
    this.module = module;
  }

  public static ToSpeakerEntityMapperFactory create(RepositoryModule module) {
    return new ToSpeakerEntityMapperFactory(module);
  }

  /**
   * Fetches a Speaker-to-SpeakerEntity mapper from the module on every call, with no caching. The
   * result goes to Preconditions.checkNotNull with the non-null message before it is returned.
   */
  public static Mapper<Speaker, SpeakerEntity> provideMapper(
      RepositoryModule module) {
    Mapper<Speaker, SpeakerEntity> mapper = module.provideSpeakerToRealmMapper();
    Preconditions.checkNotNull(
        mapper,
        "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }

  @Override
  public Mapper<Speaker, SpeakerEntity> get() {
    // Each get delegates to provideMapper, so every call reaches the module again.
    return provideMapper(module);
  }
}
