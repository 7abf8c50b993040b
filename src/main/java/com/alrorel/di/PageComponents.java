/*
 * Caches one instance of each page-level component in static fields and builds it on demand from
 * the application's AppComponent, reached through the application context. A getter builds its
 * component only while the field is null, so repeated calls return the same object until a clear
 * method nulls the field. Clearing works in groups: clearSchedule drops four components at once,
 * while clearTalk and clearRating each drop one.
 */
package com.alrorel.di;

import android.content.Context;

import com.alrorel.ConferenceApplication;
import com.alrorel.page.location.DaggerLocationComponent;
import com.alrorel.page.location.LocationComponent;
import com.alrorel.page.rating.RatingComponent;
import com.alrorel.page.rating.RatingComponentImpl;
import com.alrorel.page.schedule.BaseSchedulesContainerComponent;
import com.alrorel.page.schedule.DaggerBaseSchedulesContainerComponent;
import com.alrorel.page.schedule.DaggerScheduleFragmentComponent;
import com.alrorel.page.schedule.ScheduleFragmentComponent;
import com.alrorel.page.speaker.SpeakerComponent;
import com.alrorel.page.speaker.SpeakerComponentImpl;
import com.alrorel.page.talk.DaggerTalkDetailsComponent;
import com.alrorel.page.talk.TalkDetailsComponent;

public final class PageComponents {


    /**
     * Null means not yet built or cleared; the matching getter rebuilds the component on its next
     * call.
     */
    private static BaseSchedulesContainerComponent scheduleComponent;
    private static ScheduleFragmentComponent scheduleFragmentComponent;
    private static LocationComponent locationComponent;
    private static SpeakerComponent speakerComponent;
    private static TalkDetailsComponent talkComponent;
    private static RatingComponent ratingComponent;



    public static void reset() {

    }

    /*
     * Для элементов конкретных страниц
     */

    public static BaseSchedulesContainerComponent getSchedule(Context context) {

        // The context is used only when building; once a component is cached, a call with any
        // context returns the same object.
        if (scheduleComponent == null) {

            AppComponent appComponent = getAppComponent(context);

            scheduleComponent = DaggerBaseSchedulesContainerComponent.builder()
                    .appComponent(appComponent)
                    .build();
        }

        return scheduleComponent;
    }

    /**
     * Also drops the speaker, location and schedule fragment components, so all four are rebuilt on next
     * request. The talk and rating components are kept.
     */
    public static void clearSchedule() {

        // After this, getSpeaker(context) builds a fresh SpeakerComponent instead of returning the
        // one obtained before the call.
        scheduleComponent = null;

        speakerComponent = null;
        locationComponent = null;
        scheduleFragmentComponent = null;

    }

    /**
     * Cached apart from the schedule container, and only clearSchedule resets it.
     */
    public static ScheduleFragmentComponent getScheduleFragment(Context context) {

        if (scheduleFragmentComponent == null) {

            AppComponent appComponent = getAppComponent(context);

            scheduleFragmentComponent = DaggerScheduleFragmentComponent.builder()
                    .appComponent(appComponent)
                    .build();
        }

        return scheduleFragmentComponent;
    }

    public static LocationComponent getLocation(Context context) {

        if (locationComponent == null) {

            AppComponent appComponent = getAppComponent(context);

            locationComponent = DaggerLocationComponent.builder()
                    .appComponent(appComponent)
                    .build();
        }

        return locationComponent;
    }

    public static SpeakerComponent getSpeaker(Context context) {

        if (speakerComponent == null) {

            AppComponent appComponent = getAppComponent(context);

            speakerComponent = SpeakerComponentImpl.builder()
                    .appComponent(appComponent)
                    .build();
        }

        return speakerComponent;
    }

    public static TalkDetailsComponent getTalk(Context context) {

        if (talkComponent == null) {

            AppComponent appComponent = getAppComponent(context);

            talkComponent = DaggerTalkDetailsComponent.builder()
                    .appComponent(appComponent)
                    .build();
        }

        return talkComponent;
    }

    /**
     * Drops the talk component alone; the schedule-related components stay cached.
     */
    public static void clearTalk() {
        talkComponent = null;
    }

    public static RatingComponent getRating(Context context) {

        if (ratingComponent == null) {

            AppComponent appComponent = getAppComponent(context);

            ratingComponent = RatingComponentImpl.builder()
                    .appComponent(appComponent)
                    .build();
        }

        return ratingComponent;
    }

    /**
     * Drops the rating component alone; the next getRating call rebuilds it.
     */
    public static void clearRating() {
        ratingComponent = null;
    }


    /*
     * Для корневого AppComponent
     */


    private static AppComponent getAppComponent(Context context) {

        // Throws ClassCastException if the application is not a ConferenceApplication. It runs
        // only while a getter's cache is empty.
        return ((ConferenceApplication) context.getApplicationContext()).getAppComponent();
    }

}
