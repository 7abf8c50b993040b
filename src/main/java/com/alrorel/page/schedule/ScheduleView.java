/*
 * Contract between the schedule presenter and its screen: the view shows room sections, empty and
 * loading states and messages, and reports user actions back through ScheduleViewCallback.
 */
package com.alrorel.page.schedule;

import com.alrorel.model.Session;
import com.alrorel.mvp.MvpView;

import java.util.ArrayList;

interface ScheduleView extends MvpView {

    /**
     * Rooms arrive as one list, the form SectionsMapper emits.
     */
    void showSections(ArrayList<Room> rooms, boolean animateItems);

    void showEmptyState();

    void hideEmptyState();

    void hideLoading();

    void showLoading();

    void showMessage(int message);

    void setCallback(ScheduleViewCallback callback);

    /**
     * Registered on the view through setCallback.
     */
    interface ScheduleViewCallback {

        void onShowAllEvents(boolean refresh, boolean animateItems);

        void onShowSavedEvents(boolean refresh, boolean animateItems);

        void stopMinuteReload();

        void onRefresh();

        void onLikeChanged(Session session);

        void startMinuteReload();
    }
}
