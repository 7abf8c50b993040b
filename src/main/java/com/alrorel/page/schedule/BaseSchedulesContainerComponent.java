/*
 * Declares the single injection entry point that fills a BaseSchedulesContainerFragment's
 * dependencies.
 */
package com.alrorel.page.schedule;

public interface BaseSchedulesContainerComponent {

    void inject(BaseSchedulesContainerFragment fragment);

}
