package com.alrorel.page.schedule;

import f.b;

public final class BaseSchedulesContainerMembersInjector implements b<BaseSchedulesContainerFragment> {
  /**
   * A plain field write, so presenter must be visible to this package.
   */
  public static void injectPresenter(BaseSchedulesContainerFragment instance,
      SchedulePresenter presenter) {
    instance.presenter = presenter;
  }
}
