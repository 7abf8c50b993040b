/*
 * Hands out the interceptor that adds "Accept: application/json" to every request, taken from
 * NetworkModule.provideInterceptor on each get(). A null from the module throws
 * NullPointerException.
 */
package com.alrorel.modules.network;

import okhttp3.Interceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterceptorProvider implements Factory<Interceptor> {
  private final NetworkModule module;

  public InterceptorProvider(NetworkModule module) {
    this.module = module;
  }

  @Override public Interceptor get() {
    return Preconditions.checkNotNull(module.provideInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InterceptorProvider create(NetworkModule module) {
    return new InterceptorProvider(module);
  }
}
