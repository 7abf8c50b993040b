/*
 * Supplies a ScheduleFragment with DeviceInfo taken from an AppComponent. The builder requires the
 * AppComponent, which the component keeps. Each inject call asks it for DeviceInfo again, rejects
 * a null result and writes the value into the fragment.
 */
package com.alrorel.page.schedule;

import com.alrorel.di.AppComponent;
import com.alrorel.utils.DeviceInfo;

import dagger.internal.Preconditions;

/**
 * Injects only the DeviceInfo field of ScheduleFragment, read from AppComponent's getDeviceInfo
 * on each inject call.
 */
public final class DaggerScheduleFragmentComponent implements ScheduleFragmentComponent {
  private final AppComponent appComponent;

  private DaggerScheduleFragmentComponent(AppComponent appComponentParam) {
    appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ScheduleFragment fragment) {
    injectScheduleFragment(fragment);
  }

  private ScheduleFragment injectScheduleFragment(ScheduleFragment instance) {
    DeviceInfo deviceInfo = appComponent.getDeviceInfo();
    // A null DeviceInfo fails here with NullPointerException instead of later in the fragment's
    // onViewCreated.
    Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
    ScheduleFragmentMembersInjector.injectDeviceInfo(instance, deviceInfo);
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public ScheduleFragmentComponent build() {
      // Throws IllegalStateException if appComponent(...) was not called before build.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerScheduleFragmentComponent(appComponent);
    }

    public Builder appComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}
