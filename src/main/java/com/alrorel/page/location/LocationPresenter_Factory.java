/*
 * Builds a LocationPresenter with its no-argument constructor, then fills its three dependencies
 * from providers through LocationPresenter_MembersInjector. Each get call creates a new presenter
 * and asks each provider once. The constructor takes the providers in a different order than the
 * fields are declared, and each one is assigned by name.
 */
package com.alrorel.page.location;

import com.alrorel.data.TalkRepository;
import com.alrorel.api.InformationService;
import com.alrorel.utils.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationPresenter_Factory implements Factory<LocationPresenter> {
    private final Provider<DeviceInfo> networkUtilsProvider;
    private final Provider<TalkRepository> aboutRepositoryProvider;
    private final Provider<InformationService> informationServiceProvider;

    public LocationPresenter_Factory(Provider<InformationService> informationServiceProvider, Provider<DeviceInfo> networkUtilsProvider, Provider<TalkRepository> aboutRepositoryProvider) {
        this.informationServiceProvider = informationServiceProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.aboutRepositoryProvider = aboutRepositoryProvider;
    }

    public static LocationPresenter_Factory create(Provider<InformationService> informationServiceProvider, Provider<DeviceInfo> networkUtilsProvider, Provider<TalkRepository> aboutRepositoryProvider) {
        return new LocationPresenter_Factory(informationServiceProvider, networkUtilsProvider, aboutRepositoryProvider);
    }

    /**
     * Returns a presenter whose three dependency fields are still null; only get fills them.
     */
    public static LocationPresenter newInstance() {
        return new LocationPresenter();
    }

    @Override
    public LocationPresenter get() {
        // The injections finish before the instance is returned, because the presenter
        // dereferences these fields as soon as it loads.
        LocationPresenter instance = newInstance();
        LocationPresenter_MembersInjector.injectInformationService(instance, this.informationServiceProvider.get());
        LocationPresenter_MembersInjector.injectNetworkUtils(instance, this.networkUtilsProvider.get());
        LocationPresenter_MembersInjector.injectAboutRepository(instance, this.aboutRepositoryProvider.get());
        return instance;
    }
}
