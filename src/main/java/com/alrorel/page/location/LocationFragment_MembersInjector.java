package com.alrorel.page.location;

import f.b;

/**
 * Sets the fragment's presenter field directly, with no null check.
 */
public final class LocationFragment_MembersInjector implements b<LocationFragment> {
    public static void injectPresenter(LocationFragment instance, LocationPresenter presenter) {
        instance.presenter = presenter;
    }
}
