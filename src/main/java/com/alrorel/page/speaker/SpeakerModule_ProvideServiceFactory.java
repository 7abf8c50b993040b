/*
 * Supplies SpeakerService by passing the Retrofit from its provider to
 * SpeakerModule.provideService on every get, with no caching of its own; SpeakerComponentImpl adds
 * caching with DoubleCheck.
 */
package com.alrorel.page.speaker;

import com.alrorel.api.SpeakerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SpeakerModule_ProvideServiceFactory implements Factory<SpeakerService> {
  private final SpeakerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SpeakerModule_ProvideServiceFactory(SpeakerModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SpeakerService get() {
    // A new Retrofit is requested from the provider on each get.
    return provideService(module, retrofitProvider.get());
  }

  public static SpeakerModule_ProvideServiceFactory create(SpeakerModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SpeakerModule_ProvideServiceFactory(module, retrofitProvider);
  }

  public static SpeakerService provideService(SpeakerModule instance, Retrofit retrofit) {
    SpeakerService service = instance.provideService(retrofit);
    // A null service from the module becomes an exception here, not later at its first use.
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
