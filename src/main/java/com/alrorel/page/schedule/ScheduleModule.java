/*
 * Supplies a TalkService created by Retrofit and a CalendarHelper built on the application; the
 * factory classes call these methods and check their results for null.
 */
package com.alrorel.page.schedule;

import com.alrorel.ConferenceApplication;
import com.alrorel.api.TalkService;
import com.alrorel.utils.CalendarHelper;

import retrofit2.Retrofit;

public class ScheduleModule {

    TalkService provideApi(Retrofit retrofit) {
        return retrofit.create(TalkService.class);
    }

    CalendarHelper provideUtils(ConferenceApplication application) {
        return new CalendarHelper(application);
    }

}
