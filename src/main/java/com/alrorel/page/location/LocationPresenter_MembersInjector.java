/*
 * Writes each of the presenter's three package-private dependency fields by direct assignment.
 * LocationPresenter_Factory calls all three right after construction, since the presenter's
 * constructor takes no arguments.
 */
package com.alrorel.page.location;

import com.alrorel.data.TalkRepository;
import com.alrorel.api.InformationService;
import com.alrorel.utils.DeviceInfo;

public final class LocationPresenter_MembersInjector {
    public static void injectInformationService(LocationPresenter instance, InformationService informationService) {
        instance.informationService = informationService;
    }

    public static void injectNetworkUtils(LocationPresenter instance, DeviceInfo networkUtils) {
        instance.networkUtils = networkUtils;
    }

    public static void injectAboutRepository(LocationPresenter instance, TalkRepository aboutRepository) {
        instance.aboutRepository = aboutRepository;
    }
}
