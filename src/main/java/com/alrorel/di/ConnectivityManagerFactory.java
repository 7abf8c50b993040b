/*
 * Adapts AppModule.getConnectivityManager to Dagger's Factory interface. Each get() asks the
 * module again, and a null system service ends in a NullPointerException from the not-null check
 * rather than a null value.
 */
package com.alrorel.di;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final AppModule module;

  public ConnectivityManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(module);
  }

  public static ConnectivityManagerFactory create(AppModule module) {
    return new ConnectivityManagerFactory(module);
  }

  public static ConnectivityManager provideConnectivityManager(AppModule instance) {
    return Preconditions.checkNotNull(instance.getConnectivityManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
