/*
 * Builds the dependencies of the rating screen from an AppComponent and a ScheduleModule.
 * initialize chains the providers: Retrofit from the AppComponent feeds the module's TalkService
 * factory, and that service plus the app's DeviceInfo feed RatingPresenter_Factory. TalkService
 * and the presenter are wrapped in DoubleCheck, so each component instance creates them once. Both
 * inject methods therefore give the same RatingPresenter to every view they inject from this
 * component.
 */
package com.alrorel.page.rating;

import dagger.internal.DoubleCheck;

import dagger.internal.Preconditions;

import com.alrorel.di.AppComponent;
import com.alrorel.api.TalkService;
import com.alrorel.page.schedule.ScheduleModule;
import com.alrorel.page.schedule.ScheduleModule_ProvideApiFactory;
import com.alrorel.utils.DeviceInfo;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RatingComponentImpl implements RatingComponent {
  /**
   * Unscoped: each get asks the AppComponent again.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<TalkService> talkServiceProvider;

  private Provider<DeviceInfo> deviceInfoProvider;

  private Provider<RatingPresenter> presenterProvider;

  private RatingComponentImpl(ScheduleModule module, AppComponent appComponent) {
    initialize(module, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(ScheduleModule module, AppComponent appComponent) {

    this.retrofitProvider =
        new RetrofitProvider(appComponent);

    // DoubleCheck creates the TalkService on the first get and returns that instance afterwards.
    this.talkServiceProvider =
        DoubleCheck.provider(
            ScheduleModule_ProvideApiFactory.create(module, retrofitProvider));

    this.deviceInfoProvider =
        new UtilsProvider(appComponent);

    // Scoped the same way, so the activity and the fragment injected from one component share one
    // presenter.
    this.presenterProvider =
        DoubleCheck.provider(RatingPresenter_Factory.create(talkServiceProvider, deviceInfoProvider));
  }

  @Override
  public void inject(RatingActivity activity) {
    injectActivity(activity);
  }

  @Override
  public void inject(RatingDialogFragment fragment) {
    injectFragment(fragment);
  }

  private RatingActivity injectActivity(RatingActivity instance) {
    // The first injection is what builds the presenter, and with it the TalkService.
    RatingActivity_MembersInjector.injectMembers(instance, presenterProvider.get());
    return instance;
  }

  private RatingDialogFragment injectFragment(RatingDialogFragment instance) {
    RatingDialogFragment_MembersInjector.injectMembers(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ScheduleModule module;

    private AppComponent appComponent;

    private Builder() {}

    public RatingComponent build() {
      // The module is optional and defaults to a new ScheduleModule.
      if (module == null) {
        this.module = new ScheduleModule();
      }
      // build throws IllegalStateException if appComponent was never supplied.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RatingComponentImpl(module, appComponent);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected here with NullPointerException instead of at build time.
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      Retrofit retrofit = appComponent.getRetrofit();
      // A null Retrofit from the AppComponent fails here, on first use, with this message.
      Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable component method");
      return retrofit;
    }
  }

  /**
   * Supplies the DeviceInfo from appComponent.getDeviceInfo on every get.
   */
  private static class UtilsProvider implements Provider<DeviceInfo> {
    private final AppComponent appComponent;

    UtilsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DeviceInfo get() {
      DeviceInfo deviceInfo = appComponent.getDeviceInfo();
      Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
      return deviceInfo;
    }
  }
}
