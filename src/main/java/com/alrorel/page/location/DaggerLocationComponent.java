/*
 * Builds the object graph for the location and information pages. Retrofit, DeviceInfo and
 * TalkRepository are fetched from the parent AppComponent, InformationService is created through
 * ApiModule, and LocationPresenter is built from those three. The service and the presenter are
 * wrapped in DoubleCheck, so each component instance creates them once and gives the same
 * presenter to LocationFragment and InfoFragment. Instances come only from Builder, which requires
 * an AppComponent.
 */
package com.alrorel.page.location;

import com.alrorel.di.AppComponent;
import com.alrorel.data.TalkRepository;
import com.alrorel.api.InformationService;
import com.alrorel.page.info.InfoFragment;
import com.alrorel.page.info.InfoFragment_MembersInjector;
import com.alrorel.utils.DeviceInfo;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerLocationComponent implements LocationComponent {
    private Provider<Retrofit> retrofitProvider;

    private Provider<InformationService> apiService;

    private Provider<DeviceInfo> deviceInfoProvider;

    private Provider<TalkRepository> repositoryProvider;

    private Provider<LocationPresenter> presenterProvider;

    private DaggerLocationComponent(ApiModule apiModuleParam, AppComponent appComponentParam) {
        initialize(apiModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. apiService is built from retrofitProvider, and the presenter factory
     * needs apiService, deviceInfoProvider and repositoryProvider already set. Nothing is created
     * yet; each provider builds its object on the first get.
     */
    private void initialize(final ApiModule apiModuleParam, final AppComponent appComponentParam) {
        this.retrofitProvider = new RetrofitProvider(appComponentParam);
        this.apiService = DoubleCheck.provider(LocationApiFactory.create(apiModuleParam, retrofitProvider));
        // Supplies DeviceInfo from the app component for the presenter.
        this.deviceInfoProvider = new ErrorHandlerProvider(appComponentParam);
        this.repositoryProvider = new RepositoryProvider(appComponentParam);
        this.presenterProvider =
                DoubleCheck.provider(LocationPresenter_Factory.create(apiService, deviceInfoProvider, repositoryProvider));
    }

    @Override
    public void injectLocationFragment(LocationFragment fragment) {
        fillLocationFragment(fragment);
    }

    @Override
    public void injectInfoFragment(InfoFragment fragment) {
        fillInfoFragment(fragment);
    }

    private LocationFragment fillLocationFragment(LocationFragment instance) {
        // The first injection creates the presenter, and every later call, for either fragment,
        // receives that same instance.
        LocationFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    private InfoFragment fillInfoFragment(InfoFragment instance) {
        InfoFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private ApiModule apiModule;

        private AppComponent component;

        private Builder() {
        }

        public LocationComponent build() {
            // ApiModule holds no state and the builder has no setter for it, so build always works
            // with a default module.
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            // Throws IllegalStateException when appComponent was never called on this builder.
            Preconditions.checkBuilderRequirement(component, AppComponent.class);
            return new DaggerLocationComponent(apiModule, component);
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null component is rejected here with NullPointerException, before build runs.
            this.component = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * This provider and the two below ask the app component again on every get, with no caching of
     * their own. A null result becomes a NullPointerException carrying the message shown.
     */
    private static class RetrofitProvider implements Provider<Retrofit> {
        private final AppComponent appComponent;

        RetrofitProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<DeviceInfo> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DeviceInfo get() {
            return Preconditions.checkNotNull(appComponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryProvider implements Provider<TalkRepository> {
        private final AppComponent appComponent;

        RepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public TalkRepository get() {
            return Preconditions.checkNotNull(appComponent.getTalkRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
