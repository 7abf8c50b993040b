/*
 * Builds DeviceInfo through AppModule.provideNetworkHelper, taking its ConnectivityManager from a
 * provider instead of a concrete value. Each get() pulls a manager from that provider and calls
 * the module again. A null DeviceInfo becomes a NullPointerException.
 */
package com.alrorel.di;

import android.net.ConnectivityManager;

import com.alrorel.utils.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkHelperFactory implements Factory<DeviceInfo> {
  private final AppModule module;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public NetworkHelperFactory(AppModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public DeviceInfo get() {
    // The provider is read here, not in the constructor, so the ConnectivityManager is only
    // obtained when a DeviceInfo is actually requested.
    return provideNetworkHelper(module, connectivityManagerProvider.get());
  }

  public static NetworkHelperFactory create(AppModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new NetworkHelperFactory(module, connectivityManagerProvider);
  }

  public static DeviceInfo provideNetworkHelper(AppModule instance,
      ConnectivityManager connectivityManager) {
    return Preconditions.checkNotNull(instance.provideNetworkHelper(connectivityManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
