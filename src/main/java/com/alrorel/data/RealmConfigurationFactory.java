/*
 * Supplies a RealmConfiguration from RepositoryModule, building a new one through
 * provideRealmConfiguration on each get() and failing with the null-check message if the module
 * returns null.
 */
package com.alrorel.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

public final class RealmConfigurationFactory implements Factory<RealmConfiguration> {
  private final RepositoryModule module;

  public RealmConfigurationFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override public RealmConfiguration get() {
    return proxyProvideRealmConfiguration(module);
  }

  public static RealmConfigurationFactory create(RepositoryModule module) {
    return new RealmConfigurationFactory(module);
  }

  /**
   * Takes the module directly, so callers without a Provider can reach the same checked
   * construction.
   */
  public static RealmConfiguration proxyProvideRealmConfiguration(RepositoryModule instance) {
    RealmConfiguration configuration = instance.provideRealmConfiguration();
    // The result goes to Preconditions.checkNotNull: this provides method must not return null.
    Preconditions.checkNotNull(configuration, "Cannot return null from a non-@Nullable @Provides method");
    return configuration;
  }
}
