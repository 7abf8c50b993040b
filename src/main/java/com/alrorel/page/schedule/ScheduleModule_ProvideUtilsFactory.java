/*
 * Wraps ScheduleModule.provideUtils as a provider of CalendarHelper. Each get takes the
 * application from its provider, builds a helper through the module and throws
 * NullPointerException on a null result. Nothing here caches the result, so each get returns a new
 * CalendarHelper.
 */
package com.alrorel.page.schedule;

import com.alrorel.ConferenceApplication;
import com.alrorel.utils.CalendarHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleModule_ProvideUtilsFactory implements Factory<CalendarHelper> {
  private final ScheduleModule module;

  private final Provider<ConferenceApplication> applicationProvider;

  public ScheduleModule_ProvideUtilsFactory(ScheduleModule module,
      Provider<ConferenceApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CalendarHelper get() {
    // Resolves the application on every call, so the application provider must be able to answer
    // each time.
    return provideUtils(module, applicationProvider.get());
  }

  public static ScheduleModule_ProvideUtilsFactory create(ScheduleModule module,
      Provider<ConferenceApplication> applicationProvider) {
    return new ScheduleModule_ProvideUtilsFactory(module, applicationProvider);
  }

  /**
   * Usable without a factory instance; the same null check as get applies.
   */
  public static CalendarHelper provideUtils(ScheduleModule instance,
      ConferenceApplication application) {
    CalendarHelper helper = instance.provideUtils(application);
    Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
    return helper;
  }
}
