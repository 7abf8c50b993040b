/*
 * Hands out the HTTP cache: it resolves the application from its provider and passes it to
 * NetworkModule.provideCache. Every get() builds a fresh 10 MiB Cache over the application's cache
 * directory. A null result throws NullPointerException with the given message.
 */
package com.alrorel.modules.network;

import com.alrorel.ConferenceApplication;
import javax.inject.Provider;
import okhttp3.Cache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheProvider implements Factory<Cache> {
  private final NetworkModule module;
  private final Provider<ConferenceApplication> application;

  public CacheProvider(NetworkModule module, Provider<ConferenceApplication> application) {
    this.module = module;
    this.application = application;
  }

  @Override public Cache get() {
    return Preconditions.checkNotNull(module.provideCache(application.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheProvider create(NetworkModule module, Provider<ConferenceApplication> application) {
    return new CacheProvider(module, application);
  }
}
