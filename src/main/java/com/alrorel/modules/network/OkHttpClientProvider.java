/*
 * Hands out the OkHttpClient. get() takes the cache, the logging interceptor and the header
 * interceptor from their providers, in that order, and passes them to
 * NetworkModule.provideOkHttpClient. That method takes the logging interceptor before the header
 * interceptor, yet the client adds the header interceptor first. A null result throws
 * NullPointerException with the given message.
 */
package com.alrorel.modules.network;

import javax.inject.Provider;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OkHttpClientProvider implements Factory<OkHttpClient> {
  private final NetworkModule module;
  private final Provider<Cache> cache;
  private final Provider<HttpLoggingInterceptor> loggingInterceptor;
  private final Provider<Interceptor> interceptor;

  public OkHttpClientProvider(NetworkModule module, Provider<Cache> cache, Provider<HttpLoggingInterceptor> loggingInterceptor, Provider<Interceptor> interceptor) {
    this.module = module;
    this.cache = cache;
    this.loggingInterceptor = loggingInterceptor;
    this.interceptor = interceptor;
  }

  @Override public OkHttpClient get() {
    return Preconditions.checkNotNull(module.provideOkHttpClient(cache.get(), loggingInterceptor.get(), interceptor.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpClientProvider create(NetworkModule module, Provider<Cache> cache, Provider<HttpLoggingInterceptor> loggingInterceptor, Provider<Interceptor> interceptor) {
    return new OkHttpClientProvider(module, cache, loggingInterceptor, interceptor);
  }
}
