package com.alrorel.data;

import f.c.b;
import f.c.c_2;

import i.a.a;

import io.realm.n;

/**
 * Builds a new RealmProvider through RepositoryModule on each get(), wrapping the configuration
 * fetched at that moment.
 */
public final class RealmProviderFactory implements b<RealmProvider> {
  private final RepositoryModule module;
  private final a<n> realmConfiguration;

  public RealmProviderFactory(RepositoryModule module,
      a<n> realmConfiguration) {
    this.module = module;
    this.realmConfiguration = realmConfiguration;
  }

  @Override public RealmProvider get() {
    return proxyProvideRealmProvider(module, realmConfiguration.get());
  }

  public static RealmProviderFactory create(RepositoryModule module,
      a<n> realmConfiguration) {
    return new RealmProviderFactory(module, realmConfiguration);
  }

  public static RealmProvider proxyProvideRealmProvider(RepositoryModule instance,
      n configuration) {
    RealmProvider realmProvider = instance.provideRealmProvider(configuration);
    // The result is handed to c_2.a with a message that this provides method must not return null.
    c_2.a(realmProvider, "Cannot return null from a non-@Nullable @Provides method");
    return realmProvider;
  }
}
