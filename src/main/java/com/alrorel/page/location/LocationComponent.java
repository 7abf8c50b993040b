/*
 * Injection entry points for the two pages that use LocationPresenter; DaggerLocationComponent
 * implements it.
 */
package com.alrorel.page.location;

import com.alrorel.page.info.InfoFragment;

public interface LocationComponent {
    void injectLocationFragment(LocationFragment fragment);

    void injectInfoFragment(InfoFragment fragment);
}
