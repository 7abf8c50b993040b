package com.alrorel.page.speaker;

import com.appsrise.mobos.R;
import com.alrorel.api.SpeakerService;
import com.alrorel.data.SpeakerStore;
import com.alrorel.querybuilder.AllSpeakersQuery;
import com.alrorel.querybuilder.SpeakerByIdQuery;
import com.alrorel.model.Speaker;
import com.alrorel.mvp.BasePresenter;
import com.alrorel.utils.DeviceInfo;
import com.alrorel.utils.rx.SchedulerProvider;

import java.util.List;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

class SpeakerPresenter extends BasePresenter<SpeakerView> implements SpeakerView.RefreshListener {

    SpeakerService dataManager;

    DeviceInfo networkUtils;
    SpeakerStore speakerStore;

    private int itemCount;
    private boolean showAnimations;
    private boolean withNetwork;


    @Override
    public void refresh(boolean withNetwork, final boolean showAnimations) {
        this.withNetwork = withNetwork;
        this.showAnimations = showAnimations;

        // Show the stored speakers first; optionally fetch fresh ones afterwards
        addSubscription(speakerStore.loadAll(new AllSpeakersQuery())
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(speakers -> showSpeakers(speakers),
                        e -> handleDbError(e)));
    }

    /**
     * A failed database read still goes to the network when withNetwork is set, so the screen can
     * fill from the service.
     */
    private void handleDbError(Throwable e) {
        Timber.e(e, "getScheduleFromDBError");
        if (withNetwork) {
            loadSpeakers();
        }
    }


    private void loadSpeakers() {
        // The spinner shows only while the last database read returned no speakers.
        if (itemCount == 0)
            getView().showLoading();

        addSubscription(dataManager.getSpeakers(510,1000000)
                .compose(SchedulerProvider.applySchedulers())
                .map(it -> it.response.items)
                .subscribe(this::saveSpeakers,
                        this::showError));
    }

    private void showSpeakers(List<Speaker> speakers) {
        // Records how many speakers the last database read returned; loadSpeakers and showError
        // read it.
        this.itemCount = speakers.size();
        // An empty result leaves the loading state alone, so the spinner stays until the network
        // answers.
        if (!speakers.isEmpty()) {
            getView().hideLoading();
            getView().showSpeakers(speakers, showAnimations);
        }
        if (withNetwork) {
            loadSpeakers();
        }
    }

    private void showError(Throwable e) {
        getView().hideLoading();
        // Reloads stored speakers with withNetwork false, so this does not start another network
        // fetch.
        refresh(false, false);
        if (networkUtils.isOffline()) {
            getView().showMessage(R.string.error_no_internet_connection);
            return;
        }
        if (itemCount == 0) {
            getView().hideLoading();
            getView().showMessage(R.string.error_no_data_available);
            return;
        }
        getView().showMessage(R.string.error_something_went_wrong);
    }

    @Override
    protected void onAfterAttachView(SpeakerView view) {
        super.onAfterAttachView(view);
        view.setListener(this);
        view.showLoading();
    }

    @Override
    protected void onBeforeDetachView(SpeakerView view) {
        view.setListener(null);
        super.onBeforeDetachView(view);
    }

    // Replaces the stored speakers with the fetched ones, then reloads them from the database.
    // The save runs to its end, as cancelling it would leave the store's transaction open; what
    // follows reaches only an attached view.
    private void saveSpeakers(List<Speaker> speakers) {
        speakerStore.deleteAll(new AllSpeakersQuery())
                .andThen(speakerStore.saveAll(speakers, new SpeakerByIdQuery()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // Passes withNetwork false so showing the saved list does not fetch again
                        // and repeat the save.
                        if (isViewAttached()) refresh(false, false);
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

}
