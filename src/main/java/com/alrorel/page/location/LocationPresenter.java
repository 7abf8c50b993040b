/*
 * Shows the about data on a LocationView, first from the local store and then, if asked, from the
 * network. loadData reads the stored list through TalkRepository and shows its first entry. With
 * reloadPending set, it then calls fetchAboutData, and saveAboutData writes that result back to
 * the store before loading it again with the flag cleared. firstLoad is set on attach and cleared
 * once stored data is shown; it decides whether a failure becomes a full message or a short error
 * notice. The view drives loading through the LoadingListener it gets on attach and loses before
 * detach.
 */
package com.alrorel.page.location;

import com.appsrise.mobos.R;
import com.alrorel.data.TalkRepository;
import com.alrorel.querybuilder.AllQuery;
import com.alrorel.querybuilder.IdQuery;
import com.alrorel.api.InformationService;
import com.alrorel.modules.network.response.AboutResponse.AboutData;
import com.alrorel.mvp.BasePresenter;
import com.alrorel.utils.DeviceInfo;
import com.alrorel.utils.rx.SchedulerProvider;

import java.util.List;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class LocationPresenter extends BasePresenter<LocationView> implements LocationView.LoadingListener {
    InformationService informationService;
    DeviceInfo networkUtils;
    TalkRepository aboutRepository;
    private boolean reloadPending;
    /**
     * True until stored data has been shown once; onAfterAttachView sets it back to true on every
     * attach.
     */
    private boolean firstLoad = true;

    LocationPresenter() {
    }

    /**
     * First reloads from the store without a refresh, so any stored copy is still shown. Then it
     * picks the text: offline gives the no-connection string, otherwise the no-information one.
     * While firstLoad is still true, the text goes to showMessage, else to showErrorMessage.
     */
    private void showError(Throwable e) {
        getView().hideProgress();
        loadData(false);
        if (this.networkUtils.isOffline()) {
            if (this.firstLoad) {
                getView().showMessage(R.string.error_no_internet_connection);
                return;
            } else {
                getView().showErrorMessage(R.string.error_no_internet_connection);
                return;
            }
        } else if (this.firstLoad) {
            getView().hideProgress();
            getView().showMessage(R.string.no_information);
            return;
        } else {
            getView().hideProgress();
            getView().showErrorMessage(R.string.no_information);
            return;
        }
    }

    /**
     * The progress indicator appears only when nothing has been shown yet, so later refreshes run
     * without it. The screen width goes with the request.
     */
    private void fetchAboutData() {
        if (this.firstLoad) {
            getView().showProgress();
        }
        addSubscription(this.informationService.getInformations(this.networkUtils.getScreenWidth())
                .compose(SchedulerProvider.applySchedulers())
                .map(response -> response.data)
                .subscribe(aboutData -> saveAboutData(aboutData), e -> showError(e)));
    }

    @Override
    public void loadData(boolean reloadPending) {
        // This is set before subscribing so that handleStoredData and handleLoadError act on this
        // call's flag.
        this.reloadPending = reloadPending;
        addSubscription(this.aboutRepository.loadTalks(new AllQuery()).compose(SchedulerProvider.applySchedulers())
                .subscribe(list -> handleStoredData(list), e -> handleLoadError(e)));
    }

    private void handleStoredData(List<AboutData> aboutDataList) {
        // An empty store leaves the progress showing and firstLoad true, so a later failure still
        // uses the full message.
        if (!aboutDataList.isEmpty()) {
            getView().hideProgress();
            this.firstLoad = false;
            getView().showAboutData(aboutDataList.get(0));
        }
        // This runs whether or not stored data existed, so an empty store still triggers a network
        // fetch when a reload was requested.
        if (this.reloadPending) {
            fetchAboutData();
        }
    }

    @Override
    protected void onBeforeDetachView(LocationView view) {
        view.setListener(null);
        super.onBeforeDetachView(view);
    }

    /**
     * A failed store read is only logged and then handled like an empty store: a fetch follows
     * only if a reload was requested.
     */
    private void handleLoadError(Throwable throwable) {
        Timber.e(throwable, "getScheduleFromDBError");
        if (this.reloadPending) {
            fetchAboutData();
        }
    }

    private void saveAboutData(AboutData aboutData) {
        // This deletes all stored entries, then saves the fresh data. On success it reloads from
        // the store with reloadPending false, so the view shows the stored copy and no further
        // refresh starts. A failure shows the error. The save runs to its end, as cancelling it
        // would leave the store's transaction open; what follows reaches only an attached view.
        this.aboutRepository.deleteTalk(new AllQuery()).andThen(this.aboutRepository.saveTalk(aboutData, new IdQuery()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                if (isViewAttached()) LocationPresenter.this.loadData(false);
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "onError()");
                if (isViewAttached()) showError(e);
            }

            @Override
            public void onNext(Object o) {
            }
        });
    }

    @Override
    protected void onAfterAttachView(LocationView view) {
        super.onAfterAttachView(view);
        view.setListener(this);
        this.firstLoad = true;
        getView().showProgress();
    }
}
