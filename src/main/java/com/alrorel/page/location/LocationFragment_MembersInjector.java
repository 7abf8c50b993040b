/*
 * Sets a LocationFragment's presenter field by direct assignment, which requires package access.
 */
package com.alrorel.page.location;

public final class LocationFragment_MembersInjector {
    public static void injectPresenter(LocationFragment instance, LocationPresenter presenter) {
        instance.presenter = presenter;
    }
}
