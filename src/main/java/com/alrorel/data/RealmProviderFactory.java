/*
 * Produces a RealmProvider by fetching a RealmConfiguration from its provider on every get() and
 * passing it to RepositoryModule.provideRealmProvider, which wraps it in a new RealmProvider; a
 * null from the module is rejected by the null check.
 */
package com.alrorel.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.realm.RealmConfiguration;

public final class RealmProviderFactory implements Factory<RealmProvider> {
  private final RepositoryModule module;
  /**
   * Asked each time get() runs, so the configuration used is whatever this provider yields at that
   * moment.
   */
  private final Provider<RealmConfiguration> realmConfiguration;

  public RealmProviderFactory(RepositoryModule module,
      Provider<RealmConfiguration> realmConfiguration) {
    this.module = module;
    this.realmConfiguration = realmConfiguration;
  }

  @Override public RealmProvider get() {
    return proxyProvideRealmProvider(module, realmConfiguration.get());
  }

  public static RealmProviderFactory create(RepositoryModule module,
      Provider<RealmConfiguration> realmConfiguration) {
    return new RealmProviderFactory(module, realmConfiguration);
  }

  public static RealmProvider proxyProvideRealmProvider(RepositoryModule instance,
      RealmConfiguration configuration) {
    RealmProvider realmProvider = instance.provideRealmProvider(configuration);
    // The result goes to Preconditions.checkNotNull: this provides method must not return null.
    Preconditions.checkNotNull(realmProvider, "Cannot return null from a non-@Nullable @Provides method");
    return realmProvider;
  }
}
