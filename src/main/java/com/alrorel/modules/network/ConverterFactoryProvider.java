/*
 * Hands out the Gson converter factory. get() first takes a Gson from its provider, then wraps it
 * with NetworkModule.provideConverterFactory, so JSON is read with that Gson's settings, such as
 * provideGson's date pattern. A null factory throws NullPointerException.
 */
package com.alrorel.modules.network;

import com.google.gson.Gson;
import javax.inject.Provider;
import retrofit2.Converter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConverterFactoryProvider implements Factory<Converter.Factory> {
  private final NetworkModule module;
  private final Provider<Gson> gson;

  public ConverterFactoryProvider(NetworkModule module, Provider<Gson> gson) {
    this.module = module;
    this.gson = gson;
  }

  @Override public Converter.Factory get() {
    return Preconditions.checkNotNull(module.provideConverterFactory(gson.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConverterFactoryProvider create(NetworkModule module, Provider<Gson> gson) {
    return new ConverterFactoryProvider(module, gson);
  }
}
