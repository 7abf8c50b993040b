/*
 * Sets SpeakerPresenter's package-private dependency fields from outside its constructor; each
 * method casts its Object argument, so passing anything other than a SpeakerPresenter throws
 * ClassCastException.
 */
package com.alrorel.page.speaker;

import com.alrorel.api.SpeakerService;
import com.alrorel.data.SpeakerStore;
import com.alrorel.utils.DeviceInfo;

public final class SpeakerPresenterMembersInjector {

    public static void injectDataManager(Object instance, SpeakerService dataManager) {
        ((SpeakerPresenter) instance).dataManager = dataManager;
    }

    public static void injectNetworkUtils(Object instance, DeviceInfo networkUtils) {
        ((SpeakerPresenter) instance).networkUtils = networkUtils;
    }

    public static void injectSpeakerStore(Object instance, SpeakerStore speakerStore) {
        ((SpeakerPresenter) instance).speakerStore = speakerStore;
    }

}
