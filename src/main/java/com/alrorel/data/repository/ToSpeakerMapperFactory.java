package com.alrorel.data.repository;

import com.alrorel.function.Mapper;
import com.alrorel.model.Speaker;
import com.alrorel.model.SpeakerEntity;

import f.c.b;
import f.c.c_2;

public final class ToSpeakerMapperFactory implements b<Mapper<SpeakerEntity, Speaker>> {
  private final RepositoryModule module;

  public ToSpeakerMapperFactory(RepositoryModule module) {
    this.module = module;
  }

  public static ToSpeakerMapperFactory create(RepositoryModule module) {
    return new ToSpeakerMapperFactory(module);
  }

  /**
   * Asks the module for a mapper on every call, and nothing is cached here. The result goes to
   * c_2.a with the non-null message before it is returned.
   */
  public static Mapper<SpeakerEntity, Speaker> provideMapper(
      RepositoryModule module) {
    Mapper<SpeakerEntity, Speaker> mapper = module.provideEventToRealmMapper();
    c_2.a(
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
