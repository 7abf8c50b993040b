package com.alrorel.page.location;

import com.alrorel.data.TalkRepository;
import com.alrorel.api.InformationService;
import com.alrorel.utils.DeviceInfo;

import f.c.b;

import i.a.a;

/**
 * Builds a LocationPresenter and sets its three fields from the providers. The no-argument
 * constructor sets none of them, so they are null until get() fills them in.
 */
public final class LocationPresenter_Factory implements b<LocationPresenter> {
    private final a<DeviceInfo> networkUtilsProvider;
    private final a<TalkRepository> databaseProvider;
    private final a<InformationService> repositoryProvider;

    /**
     * Parameters come in the order repository, network utils, database, which differs from the
     * field declaration order.
     */
    public LocationPresenter_Factory(a<InformationService> repositoryProvider2, a<DeviceInfo> networkUtilsProvider2, a<TalkRepository> databaseProvider2) {
        this.repositoryProvider = repositoryProvider2;
        this.networkUtilsProvider = networkUtilsProvider2;
        this.databaseProvider = databaseProvider2;
    }

    public static LocationPresenter_Factory create(a<InformationService> repositoryProvider2, a<DeviceInfo> networkUtilsProvider2, a<TalkRepository> databaseProvider2) {
        return new LocationPresenter_Factory(repositoryProvider2, networkUtilsProvider2, databaseProvider2);
    }

    public static LocationPresenter newInstance() {
        return new LocationPresenter();
    }

    @Override
    public LocationPresenter get() {
        // Fields are injected after construction, so the presenter cannot use them in its
        // constructor.
        LocationPresenter instance = newInstance();
        LocationPresenter_MembersInjector.injectScheduleRepository(instance, this.repositoryProvider.get());
        LocationPresenter_MembersInjector.injectNetworkUtils(instance, this.networkUtilsProvider.get());
        LocationPresenter_MembersInjector.injectScheduleDatabase(instance, this.databaseProvider.get());
        return instance;
    }
}
