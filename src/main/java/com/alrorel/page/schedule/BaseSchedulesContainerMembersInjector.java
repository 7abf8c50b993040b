/*
 * Assigns a presenter straight into the presenter field of a BaseSchedulesContainerFragment, which
 * relies on that field being reachable from this package.
 */
package com.alrorel.page.schedule;

public final class BaseSchedulesContainerMembersInjector {
  public static void injectPresenter(BaseSchedulesContainerFragment instance,
      SchedulePresenter presenter) {
    instance.presenter = presenter;
  }
}
