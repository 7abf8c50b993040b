/*
 * Declares the application-wide dependency graph: the two inject methods fill fields of a
 * ConferenceApplication or a BaseFragment. The getters hand shared objects, such as the Retrofit
 * client, the data stores and the preference wrappers, to page components built on top of this
 * one.
 */
package com.alrorel.di;

import com.alrorel.ConferenceApplication;
import com.alrorel.base.BaseFragment;
import com.alrorel.preferences.CalendarEventsPreference;
import com.alrorel.preferences.FavoriteTalksPreference;
import com.alrorel.preferences.UsernamePreference;
import com.alrorel.data.SessionStore;
import com.alrorel.data.SpeakerStore;
import com.alrorel.data.TalkRepository;
import com.alrorel.utils.DeviceInfo;

import retrofit2.Retrofit;

/**
 * Для внедрения зависимостей в Application
 */
public interface AppComponent {


    void inject(ConferenceApplication application);

    void inject(BaseFragment fragment);


    FavoriteTalksPreference getFavoriteTalksPreference();

    SpeakerStore getSpeakerStore();

    ConferenceApplication getApplication();

    TalkRepository getTalkRepository();

    CalendarEventsPreference getCalendarEventsPreference();

    Retrofit getRetrofit();

    SessionStore getSessionStore();

    UsernamePreference getUsernamePreference();

    DeviceInfo getDeviceInfo();
}
