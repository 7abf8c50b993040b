package com.alrorel.page.schedule;

import com.alrorel.api.TalkService;

import f.c.b;
import f.c.c_2;

import i.a.a;

import retrofit2.Retrofit;

/**
 * Provider for TalkService; each get() reads Retrofit from retrofitProvider and asks the module
 * for a service.
 */
public final class ScheduleModule_ProvideApiFactory implements b<TalkService> {
  private final ScheduleModule module;

  private final a<Retrofit> retrofitProvider;

  public ScheduleModule_ProvideApiFactory(ScheduleModule module,
      a<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TalkService get() {
    return provideApi(module, retrofitProvider.get());
  }

  public static ScheduleModule_ProvideApiFactory create(ScheduleModule module,
      a<Retrofit> retrofitProvider) {
    return new ScheduleModule_ProvideApiFactory(module, retrofitProvider);
  }

  /**
   * get() delegates here, so the static and instance paths return the same module result.
   */
  public static TalkService provideApi(ScheduleModule instance, Retrofit retrofit) {
    TalkService api = instance.provideApi(retrofit);
    c_2.a(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
