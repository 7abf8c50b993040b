/*
 * Hands out the logging tree from CrashlyticsModule.provideLoggingTree. Every get() returns a new
 * DebugTree, and a null from the module throws NullPointerException instead of being returned.
 */
package com.alrorel.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import timber.log.Timber;

public final class LoggingTreeProvider implements Factory<Timber.Tree> {
  private final CrashlyticsModule module;

  public LoggingTreeProvider(CrashlyticsModule module) {
    this.module = module;
  }

  @Override public Timber.Tree get() {
    return Preconditions.checkNotNull(module.provideLoggingTree(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoggingTreeProvider create(CrashlyticsModule module) {
    return new LoggingTreeProvider(module);
  }
}
