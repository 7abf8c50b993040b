/*
 * Page switches the navigation drawer asks its host activity to make.
 */
package com.alrorel.page.main;

interface MainNavigation {
    void showInfo();

    void showLocation();

    void showSchedule();

    void showSpeakers();
}
