package com.alrorel.page.speaker;

import com.alrorel.api.SpeakerService;

import f.c.b;
import f.c.c_2;

import i.a.a;

import retrofit2.Retrofit;

/**
 * Creates a SpeakerService through the module, using a Retrofit taken from retrofitProvider on
 * each get().
 */
public final class SpeakerModule_ProvideServiceFactory implements b<SpeakerService> {
  private final SpeakerModule module;

  private final a<Retrofit> retrofitProvider;

  public SpeakerModule_ProvideServiceFactory(SpeakerModule module,
      a<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SpeakerService get() {
    return provideService(module, retrofitProvider.get());
  }

  public static SpeakerModule_ProvideServiceFactory create(SpeakerModule module,
      a<Retrofit> retrofitProvider) {
    return new SpeakerModule_ProvideServiceFactory(module, retrofitProvider);
  }

  /**
   * The static form lets callers pass the module and Retrofit directly. The message states that a
   * null service may not be returned.
   */
  public static SpeakerService provideService(SpeakerModule instance, Retrofit retrofit) {
    SpeakerService service = instance.provideService(retrofit);
    c_2.a(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
