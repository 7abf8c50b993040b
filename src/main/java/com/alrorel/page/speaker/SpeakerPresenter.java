package com.alrorel.page.speaker;

import com.appsrise.mobos.R;
import com.alrorel.api.SpeakerService;
import com.alrorel.data.GSessionStore;
import com.alrorel.querybuilder.HAllQuery;
import com.alrorel.querybuilder.HIdQuery;
import com.alrorel.model.Speaker;
import com.alrorel.mvp.BasePresenter;
import com.alrorel.utils.DeviceInfo;
import com.alrorel.utils.rx.SchedulerProvider;

import java.util.List;

class SpeakerPresenter extends BasePresenter<SpeakerView> implements SpeakerView.RefreshListener {

    SpeakerService dataManager;

    DeviceInfo networkUtils;
    GSessionStore scheduleManager;

    private int itemCount;
    private boolean forceRefresh;
    private boolean withDatabase;


    @Override
    public void refresh(boolean withDatabase, final boolean forceRefresh) {
        this.withDatabase = withDatabase;
        this.forceRefresh = forceRefresh;

        // Show the stored speakers first; optionally fetch fresh ones afterwards
        addSubscription(scheduleManager.loadAll(new HAllQuery())
                .a(SchedulerProvider.applySchedulers())
                .a(ss -> showSchedule(ss),
                        e -> handleDbError(e)));
    }

    /**
     * A failed database read still goes to the network when withDatabase is set, so the screen can
     * fill from the service.
     */
    private void handleDbError(Throwable e) {
        m.a.a.a(e, "getScheduleFromDBError");
        if (withDatabase) {
            loadSchedule();
        }
    }


    private void loadSchedule() {
        // The spinner shows only while the last database read returned no speakers.
        if (itemCount == 0)
            getView().showLoading();

        addSubscription(dataManager.getSpeakers(510,1000000)
                .a(SchedulerProvider.applySchedulers())
                .c(it -> it.response.items)
                .a(this::saveSchedule,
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
        }
        getView().showMessage(R.string.error_something_went_wrong);
    }

    @Override
    protected void attachView(SpeakerView view) {
        super.attachView(view);
        view.setListener(this);
        view.showLoading();
    }

    @Override
    protected void detachView(SpeakerView view) {
        view.setListener(null);
        super.detachView(view);
    }

    // Replaces the stored speakers with the fetched ones, then reloads them from the database
    private void saveSchedule(List<Speaker> schedule) {
        scheduleManager.deleteAll(new HAllQuery())
                .a(scheduleManager.saveAll(schedule, new HIdQuery()))
                .b(l.p.a.d())
                .a(l.j.b.a.b())
                .a(new l.h_2<Object>() {
                    @Override
                    public void onCompleted() {
                        // Passes withDatabase false so showing the saved list does not fetch again
                        // and repeat the save.
                        refresh(false, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        m.a.a.a(e, "onError()");
                    }

                    @Override
                    public void onNext(Object view) {
                    }
                });
    }

}
