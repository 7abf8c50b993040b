/*
 * Splits the talk-details screen into what the presenter calls on the view and, in the nested
 * actions interface, what the view calls back on the presenter; setPresenter links the two.
 */
package com.alrorel.page.talk;

import com.alrorel.model.Session;
import com.alrorel.mvp.MvpView;

interface TalkDetailsView extends MvpView {

    void showPostedComment(String message);

    /**
     * Both message methods take a string resource id.
     */
    void showFooterMessage(int resId);

    void showSnackbar(int resId);

    /**
     * isFromDatabase is true after a store load and false after an API refresh.
     */
    void showTalk(Session session, boolean isFromDatabase);

    void setLiked(boolean liked);

    void setBookmarked(boolean bookmarked);

    void setPresenter(TalkDetailsView.TalkDetailsActions presenter);

    void showNoCalendar();

    interface TalkDetailsActions {
        void submitComment(String email, String name, String comment);

        void toggleFavorite();

        void toggleBookmark();

        void loadTalkById(int id, boolean shouldRefresh);

        Session getTalk();
    }
}
