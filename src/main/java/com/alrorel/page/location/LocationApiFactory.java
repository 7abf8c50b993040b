package com.alrorel.page.location;

import com.alrorel.api.InformationService;

import f.c.b;
import f.c.c_2;

import i.a.a;

import retrofit2.Retrofit;

/**
 * Supplies the InformationService that ApiModule builds from Retrofit. Each get() call asks the
 * Retrofit provider again and calls provideApiService again.
 */
public final class LocationApiFactory implements b<InformationService> {
    private final ApiModule module;
    private final a<Retrofit> retrofitProvider;

    public LocationApiFactory(ApiModule module, a<Retrofit> retrofitProvider2) {
        this.module = module;
        this.retrofitProvider = retrofitProvider2;
    }

    public static LocationApiFactory create(ApiModule module2, a<Retrofit> retrofitProvider2) {
        return new LocationApiFactory(module2, retrofitProvider2);
    }

    public static InformationService provideApi(ApiModule instance, Retrofit retrofit) {
        InformationService api = instance.provideApiService(retrofit);
        // provideApiService must not return null. The message names that rule for the @Provides
        // method.
        c_2.a(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public InformationService get() {
        return provideApi(this.module, this.retrofitProvider.get());
    }
}
