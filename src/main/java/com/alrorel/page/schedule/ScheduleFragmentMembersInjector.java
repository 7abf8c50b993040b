package com.alrorel.page.schedule;

import com.alrorel.utils.DeviceInfo;

public final class ScheduleFragmentMembersInjector {
  /**
   * utils has default access, which this assignment relies on.
   */
  public static void injectUtils(ScheduleFragment instance, DeviceInfo utils) {
    instance.utils = utils;
  }
}
