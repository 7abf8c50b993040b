package com.alrorel.page.schedule;

import com.alrorel.utils.DeviceInfo;

public final class ScheduleFragmentMembersInjector {
  /**
   * deviceInfo has default access, which this assignment relies on.
   */
  public static void injectDeviceInfo(ScheduleFragment instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}
