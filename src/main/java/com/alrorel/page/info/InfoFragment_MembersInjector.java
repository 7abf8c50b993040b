/*
 * Assigns InfoFragment's presenter field; DaggerLocationComponent calls it during injection.
 */
package com.alrorel.page.info;

import com.alrorel.page.location.LocationPresenter;

public final class InfoFragment_MembersInjector {
    public static void injectPresenter(InfoFragment instance, LocationPresenter presenter) {
        instance.presenter = presenter;
    }
}
