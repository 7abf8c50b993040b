package com.alrorel.page.rating;

import com.alrorel.mvp.MvpView;

/**
 * RatingActivity and RatingDialogFragment implement this, and the presenter drives both through
 * these calls.
 */
interface RatingView extends MvpView {

    /**
     * Returns result from dialog
     * @param rating given rating
     */
    void returnResult(int rating);

    /**
     * Shows message from StringRes
     * @param message message
     */
    void showMessage(int message);

    /**
     * Shows loading state
     */
    void showLoading();

    /**
     * Closes view
     */
    void close();

    /**
     * Sets presenter
     */
    void setPresenter(Presenter presenter);

    /**
     * Shows message
     */
    void showTitle(String message);

    /**
     * The presenter sets itself on each view on attach and clears it to null on detach.
     */
    interface Presenter {
        /**
         * Sends vote request
         * @param id talk id
         * @param rating given rating
         */
        void vote(int id, int rating);
    }
}
