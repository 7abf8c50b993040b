/*
 * Hands out the RxJava call adapter factory from NetworkModule.provideCallAdapterFactory, a new
 * one per get() that subscribes calls on the io scheduler. A null from the module makes get()
 * throw NullPointerException.
 */
package com.alrorel.modules.network;

import retrofit2.CallAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallAdapterFactoryProvider implements Factory<CallAdapter.Factory> {
  private final NetworkModule module;

  public CallAdapterFactoryProvider(NetworkModule module) {
    this.module = module;
  }

  @Override public CallAdapter.Factory get() {
    return Preconditions.checkNotNull(module.provideCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CallAdapterFactoryProvider create(NetworkModule module) {
    return new CallAdapterFactoryProvider(module);
  }
}
