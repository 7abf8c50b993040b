/*
 * Wraps ScheduleModule.provideApi as a provider. Each get pulls a Retrofit from the given
 * provider, asks the module for a TalkService and rejects a null result with NullPointerException.
 * Caching is left to the caller, which here is DoubleCheck in
 * DaggerBaseSchedulesContainerComponent.
 */
package com.alrorel.page.schedule;

import com.alrorel.api.TalkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ScheduleModule_ProvideApiFactory implements Factory<TalkService> {
  private final ScheduleModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ScheduleModule_ProvideApiFactory(ScheduleModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TalkService get() {
    // No caching: every get calls retrofit.create again.
    return provideApi(module, retrofitProvider.get());
  }

  public static ScheduleModule_ProvideApiFactory create(ScheduleModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ScheduleModule_ProvideApiFactory(module, retrofitProvider);
  }

  /**
   * Usable without a factory instance; the same null check applies.
   */
  public static TalkService provideApi(ScheduleModule instance, Retrofit retrofit) {
    TalkService api = instance.provideApi(retrofit);
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
