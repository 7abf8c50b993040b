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
    SpeakerStore scheduleManager;

    private int itemCount;
    private boolean forceRefresh;
    private boolean withDatabase;


    @Override
    public void refresh(boolean withDatabase, final boolean forceRefresh) {
        this.withDatabase = withDatabase;
        this.forceRefresh = forceRefresh;

        // Show the stored speakers first; optionally fetch fresh ones afterwards
        addSubscription(scheduleManager.loadAll(new AllSpeakersQuery())
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(ss -> showSchedule(ss),
                        e -> handleDbError(e)));
    }

    /**
     * A failed database read still goes to the network when withDatabase is set, so the screen can
     * fill from the service.
     */
    private void handleDbError(Throwable e) {
        Timber.e(e, "getScheduleFromDBError");
        if (withDatabase) {
            loadSchedule();
        }
    }


    private void loadSchedule() {
        // The spinner shows only while the last database read returned no speakers.
        if (itemCount == 0)
            getView().showLoading();

        addSubscription(dataManager.getSpeakers(510,1000000)
                .compose(SchedulerProvider.applySchedulers())
                .map(it -> it.response.items)
                .subscribe(this::saveSchedule,
                        this::showError));
    }

    private void showSchedule(List<Speaker> schedule) {
        // Records how many speakers the last database read returned; loadSchedule and showError
        // read it.
        this.itemCount = schedule.size();
        // An empty result leaves the loading state alone, so the spinner stays until the network
        // answers.
        if (!schedule.isEmpty()) {
            getView().hideLoading();
            getView().showSchedule(schedule, forceRefresh);
        }
        if (withDatabase) {
            loadSchedule();
        }
    }

    private void showError(Throwable e) {
        getView().hideLoading();
        // Reloads stored speakers with withDatabase false, so this does not start another network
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
    private void saveSchedule(List<Speaker> schedule) {
        scheduleManager.deleteAll(new AllSpeakersQuery())
                .andThen(scheduleManager.saveAll(schedule, new SpeakerByIdQuery()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // Passes withDatabase false so showing the saved list does not fetch again
                        // and repeat the save.
                        if (isViewAttached()) refresh(false, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "onError()");
                        if (isViewAttached()) showError(e);
                    }

                    @Override
                    public void onNext(Object view) {
                    }
                });
    }

}
