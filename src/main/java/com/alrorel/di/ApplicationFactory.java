/*
 * Adapts AppModule.getApplication to Dagger's Factory interface: get() delegates to the static
 * provideApplication, which turns a null result into a NullPointerException with the given
 * message.
 */
package com.alrorel.di;

import com.alrorel.ConferenceApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<ConferenceApplication> {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ConferenceApplication get() {
    // Asks the module again on every call; any caching comes from the provider that wraps this
    // factory.
    return provideApplication(module);
  }

  public static ApplicationFactory create(AppModule module) {
    return new ApplicationFactory(module);
  }

  public static ConferenceApplication provideApplication(AppModule instance) {
    return Preconditions.checkNotNull(instance.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
