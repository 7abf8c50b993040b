/*
 * Creates the SpeakerService API from the app's Retrofit instance.
 */
package com.alrorel.page.speaker;

import com.alrorel.api.SpeakerService;

import retrofit2.Retrofit;

public class SpeakerModule {

    SpeakerService provideService(Retrofit retrofit) {
        return retrofit.create(SpeakerService.class);
    }
}
