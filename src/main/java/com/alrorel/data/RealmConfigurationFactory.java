package com.alrorel.data;

import f.c.b;
import f.c.c_2;

import io.realm.n;

/**
 * Each get() builds a fresh realm configuration through RepositoryModule.
 */
public final class RealmConfigurationFactory implements b<n> {
  private final RepositoryModule module;

  public RealmConfigurationFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override public n get() {
    return proxyProvideRealmConfiguration(module);
  }

  public static RealmConfigurationFactory create(RepositoryModule module) {
    return new RealmConfigurationFactory(module);
  }

  public static n proxyProvideRealmConfiguration(RepositoryModule instance) {
    n configuration = instance.provideRealmConfiguration();
    // The result is handed to c_2.a with a message that this provides method must not return null.
    c_2.a(configuration, "Cannot return null from a non-@Nullable @Provides method");
    return configuration;
  }
}
