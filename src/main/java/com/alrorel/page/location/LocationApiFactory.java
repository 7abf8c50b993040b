package com.alrorel.page.location;

import com.alrorel.api.InformationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies the InformationService that ApiModule builds from Retrofit. Each get() call asks the
 * Retrofit provider again and calls provideApiService again.
 */
public final class LocationApiFactory implements Factory<InformationService> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public LocationApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider2) {
        this.module = module;
        this.retrofitProvider = retrofitProvider2;
    }

    public static LocationApiFactory create(ApiModule module2, Provider<Retrofit> retrofitProvider2) {
        return new LocationApiFactory(module2, retrofitProvider2);
    }

    public static InformationService provideApi(ApiModule instance, Retrofit retrofit) {
        InformationService api = instance.provideApiService(retrofit);
        // provideApiService must not return null. The message names that rule for the @Provides
        // method.
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public InformationService get() {
        return provideApi(this.module, this.retrofitProvider.get());
    }
}
