/*
 * Contract between LocationPresenter and its screen: progress, messages given as string resource
 * ids, the about data, and a listener slot the presenter fills and clears.
 */
package com.alrorel.page.location;

import com.alrorel.modules.network.response.AboutResponse.AboutData;
import com.alrorel.mvp.MvpView;

public interface LocationView extends MvpView {

    public interface LoadingListener {
        void loadData(boolean refresh);
    }

    void hideProgress();

    void setListener(LoadingListener loadingListener);

    void showErrorMessage(int message);

    void showMessage(int message);

    void showProgress();

    void showAboutData(AboutData aboutData);
}
