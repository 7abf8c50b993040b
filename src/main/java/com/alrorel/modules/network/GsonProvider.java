/*
 * Hands out NetworkModule's Gson through the static provideGson, so it holds no module instance.
 * Each get() builds a new Gson with the API's date pattern.
 */
package com.alrorel.modules.network;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonProvider implements Factory<Gson> {

  public GsonProvider() {
  }

  @Override public Gson get() {
    return Preconditions.checkNotNull(NetworkModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GsonProvider create() {
    return new GsonProvider();
  }
}
