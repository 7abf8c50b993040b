/*
 * Creates the InformationService from the app's Retrofit instance for DaggerLocationComponent.
 */
package com.alrorel.page.location;

import com.alrorel.api.InformationService;

import retrofit2.Retrofit;

class ApiModule {
    InformationService provideApiService(Retrofit retrofit) {
        return retrofit.create(InformationService.class);
    }
}
