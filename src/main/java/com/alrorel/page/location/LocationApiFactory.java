/*
 * Supplies an InformationService for Dagger by asking ApiModule to build it from a Retrofit
 * instance, which is fetched from the provider again on each get call.
 */
package com.alrorel.page.location;

import com.alrorel.api.InformationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LocationApiFactory implements Factory<InformationService> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public LocationApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static LocationApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new LocationApiFactory(module, retrofitProvider);
    }

    /**
     * Used by get, and callable directly by code that already holds a module and a Retrofit
     * instance; a null service from the module throws here instead of being handed on.
     */
    public static InformationService provideApi(ApiModule instance, Retrofit retrofit) {
        InformationService api = instance.provideApiService(retrofit);
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public InformationService get() {
        return provideApi(this.module, this.retrofitProvider.get());
    }
}
