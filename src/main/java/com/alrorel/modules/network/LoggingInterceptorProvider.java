/*
 * Hands out an OkHttp logging interceptor at BASIC level, which logs request and response lines
 * but not headers or bodies. Each get() asks NetworkModule for a new one, and a null throws
 * NullPointerException.
 */
package com.alrorel.modules.network;

import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggingInterceptorProvider implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public LoggingInterceptorProvider(NetworkModule module) {
    this.module = module;
  }

  @Override public HttpLoggingInterceptor get() {
    return Preconditions.checkNotNull(module.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoggingInterceptorProvider create(NetworkModule module) {
    return new LoggingInterceptorProvider(module);
  }
}
