package com.alrorel.page.schedule;

import com.alrorel.ConferenceApplication;
import com.alrorel.utils.CalendarHelper;

import f.c.b;
import f.c.c_2;

import i.a.a;

/**
 * Asks ScheduleModule for a CalendarHelper on every get(), using the application read from
 * applicationProvider at that moment.
 */
public final class ScheduleModule_ProvideUtilsFactory implements b<CalendarHelper> {
  private final ScheduleModule module;

  private final a<ConferenceApplication> applicationProvider;

  public ScheduleModule_ProvideUtilsFactory(ScheduleModule module,
      a<ConferenceApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CalendarHelper get() {
    return provideUtils(module, applicationProvider.get());
  }

  public static ScheduleModule_ProvideUtilsFactory create(ScheduleModule module,
      a<ConferenceApplication> applicationProvider) {
    return new ScheduleModule_ProvideUtilsFactory(module, applicationProvider);
  }

  /**
   * Static form that can be used without a factory instance; get() delegates here, so both paths
   * give the same result.
   */
  public static CalendarHelper provideUtils(ScheduleModule instance,
      ConferenceApplication application) {
    CalendarHelper helper = instance.provideUtils(application);
    c_2.a(helper, "Cannot return null from a non-@Nullable @Provides method");
    return helper;
  }
}
