package com.alrorel.page.schedule;

import com.alrorel.utils.DeviceInfo;

import f.b;

public final class ScheduleFragmentMembersInjector implements b<ScheduleFragment> {
  /**
   * utils has default access, which this assignment relies on.
   */
  public static void injectUtils(ScheduleFragment instance, DeviceInfo utils) {
    instance.utils = utils;
  }
}
