/*
 * Drives the schedule screen: it reads stored sessions through SessionStore, turns them into room
 * sections with TalkListToRoomMapper and SectionsMapper, and hands them to the attached
 * ScheduleView on the main thread. A refresh fetches talks from TalkService, replaces every stored
 * session with the fetched list, and then rereads the store through the same path the last show
 * call used, chosen by favoritesOnly. forceRefresh and animateItems are kept from the last
 * onShowAllEvents or onShowSavedEvents call and read later by the result handlers. scheduleCount
 * records the size of the last all-sessions result, so error handling knows whether anything is on
 * screen. Star and reminder changes are written to the two preference stores, and the session is
 * saved before the list is reread.
 */
package com.alrorel.page.schedule;

import com.appsrise.mobos.R;
import com.alrorel.api.TalkService;
import com.alrorel.preferences.CalendarEventsPreference;
import com.alrorel.preferences.FavoriteTalksPreference;
import com.alrorel.data.SessionStore;
import com.alrorel.querybuilder.FavoriteQuery;
import com.alrorel.querybuilder.AllSessionsQuery;
import com.alrorel.querybuilder.SessionByIdQuery;
import com.alrorel.model.PositionKey;
import com.alrorel.model.Session;
import com.alrorel.mvp.BasePresenter;
import com.alrorel.utils.DeviceInfo;
import com.alrorel.utils.rx.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class SchedulePresenter extends BasePresenter<ScheduleView> implements ScheduleView.ScheduleViewCallback {

    /**
     * Remote source of talks; onRefresh asks it for the session list.
     */
    TalkService scheduleRepository;

    /**
     * Only isOffline is read, to pick the no-connection message in showRefreshError.
     */
    DeviceInfo networkUtils;

    /**
     * Local session store: every show path and the minute reload read it, saveSchedule clears and
     * refills it, and onLikeChanged writes single sessions to it.
     */
    SessionStore dataSource;

    /**
     * Set by each show call; when true, the result handler or either read-error handler starts
     * onRefresh after the stored data is handled. refreshSchedule always passes false, so the
     * reread after a fetch never starts another fetch.
     */
    private boolean forceRefresh;

    /**
     * Picks the query for later reloads: FavoriteQuery when true, AllSessionsQuery when false.
     */
    private boolean favoritesOnly;

    /**
     * Star state per sessionId; it is handed to dataSource through setPreferences after each like
     * change.
     */
    FavoriteTalksPreference favoriteStore;

    /**
     * Reminder entries keyed by PositionKey; they are handed to dataSource through
     * setCalendarEventsPreference after each like change.
     */
    CalendarEventsPreference calendarStore;

    /**
     * Size of the last result seen by showCachedSchedule; it is not changed while favorites are
     * shown. While it is 0, onRefresh shows the loader, and an online failure reports no data
     * instead of a generic error.
     */
    private int scheduleCount;
    /**
     * Kept from the last show call and passed to showSections by both result handlers.
     */
    private boolean animateItems;

    SchedulePresenter() {
    }

    @Override
    protected void onBeforeDetachView(ScheduleView view) {
        // Clears the callback before detaching, so the view stops sending user actions to this
        // presenter.
        view.setCallback(null);
        super.onBeforeDetachView(view);
    }

    /**
     * Used by the all-sessions path. A failed read still starts onRefresh when forceRefresh is
     * set, so the network fetch runs even when the local read fails.
     */
    private void logDbError(Throwable throwable) {
        if (!isViewAttached()) return;
        Timber.e(throwable, "getScheduleFromDBError");
        if (forceRefresh) onRefresh();
    }

    /**
     * Errors from the minute reload are only logged; nothing on screen changes.
     */
    private void logSetSchedulesError(Throwable throwable) {
        Timber.e(throwable, "setSchedulesError");
    }

    /**
     * Same handling as logDbError, used by the favorites path.
     */
    private void logFilterDbError(Throwable throwable) {
        if (!isViewAttached()) return;
        Timber.e(throwable, "getScheduleFromDBError");
        if (forceRefresh) onRefresh();
    }

    @Override
    public void stopMinuteReload() {
        // Only the minute reload is cancelled; a running fetch and pending store writes continue.
        subscription.unsubscribe();
    }

    @Override
    protected void onAfterAttachView(ScheduleView view) {
        super.onAfterAttachView(view);
        view.setCallback(this);
        // The loader stays up until a non-empty result, an empty favorites result or an error
        // replaces it.
        view.showLoading();
        // Reset so reloads after attach use AllSessionsQuery until onShowSavedEvents is called.
        favoritesOnly = false;
    }

    @Override
    public void onShowAllEvents(boolean refresh, boolean animateItems) {
        favoritesOnly = false;
        forceRefresh = refresh;
        this.animateItems = animateItems;
        dataSource
                .loadAll(new AllSessionsQuery())
                .flatMap(new TalkListToRoomMapper())
                .flatMap(new SectionsMapper())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe((sections) -> showCachedSchedule(sections), throwable -> logDbError(throwable));
    }

    @Override
    public void onShowSavedEvents(boolean refresh, boolean animateItems) {
        favoritesOnly = true;
        forceRefresh = refresh;
        this.animateItems = animateItems;
        dataSource
                .loadAll(new FavoriteQuery())
                .flatMap(new TalkListToRoomMapper())
                .flatMap(new SectionsMapper())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe((sections) -> showFetchedSchedule(sections), throwable -> logFilterDbError(throwable));
    }

    /**
     * Example: 3 sections set scheduleCount to 3 and are shown. 0 sections set it to 0 and leave
     * the loader up, so a following onRefresh keeps the loader visible while it waits.
     */
    private void showCachedSchedule(ArrayList<Room> sections) {
        if (!isViewAttached()) return;
        scheduleCount = sections.size();
        if (!sections.isEmpty()) {
            getView().hideLoading();
            getView().showSections(sections, animateItems);
        }
        // This runs after the cached sections are shown, so they stay visible while the fetch
        // runs.
        if (forceRefresh) onRefresh();
    }

    @Override
    public void onRefresh() {
        // Only an empty screen gets the loader, so a refresh over a shown list leaves the list in
        // view.
        if (scheduleCount == 0) {
            getView().showLoading();
        }
        addSubscription(scheduleRepository
                .getTalks(1000000)
                .flatMap(talksResponse -> {
                    // the whole session list is emitted as a single item
                    return Observable.just(talksResponse.response.sessions);
                })
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(sessions -> saveSchedule(sessions),
                        throwable -> showRefreshError(throwable)));
    }

    private void showFetchedSchedule(ArrayList<Room> sections) {
        if (!isViewAttached()) return;
        getView().hideLoading();
        // The sections are passed to the view even when empty, and the empty state is then
        // switched on or off to match.
        getView().showSections(sections, animateItems);
        if (sections.isEmpty()) {
            getView().showEmptyState();
        } else {
            getView().hideEmptyState();
        }
        if (forceRefresh) onRefresh();
    }

    /**
     * Handle of the current minute reload, kept so that startMinuteReload and stopMinuteReload can
     * cancel it.
     */
    private Subscription subscription;

    @Override
    public void startMinuteReload() {
        // Reloads the stored schedule every minute, in place of any earlier reload.
        // stopMinuteReload stops it on pause, and detach releases it.
        if (subscription != null) subscription.unsubscribe();
        addSubscription(subscription = Observable
                .interval(1L, TimeUnit.MINUTES)
                .flatMap(
                        aLong -> {
                            if (favoritesOnly)
                                return dataSource.loadAll(new FavoriteQuery());
                            return dataSource.loadAll(new AllSessionsQuery());
                        })
                .flatMap(new TalkListToRoomMapper())
                .flatMap(new SectionsMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showScheduleList, this::logSetSchedulesError));
    }

    /**
     * Handles a failed fetch or a failed save. It first rereads the store with animations off,
     * then picks one message: no connection when offline, no data when scheduleCount is 0,
     * otherwise a generic error.
     */
    private void showRefreshError(Throwable e) {
        getView().hideLoading();
        // forceRefresh becomes false on this reread, so an error never leads to another fetch.
        refreshSchedule(false);
        if (networkUtils.isOffline()) {
            getView().showMessage(R.string.error_no_internet_connection);
            return;
        }
        if (scheduleCount == 0) {
            getView().hideLoading();
            getView().showMessage(R.string.error_no_data_available);
            return;
        }
        getView().showMessage(R.string.error_something_went_wrong);
    }

    /**
     * Only the minute reload calls this; it leaves the loading and empty states unchanged.
     */
    private void showScheduleList(ArrayList<Room> sections) {
        // The second argument is always false here, whatever animateItems was.
        getView().showSections(sections, false);
    }

    /**
     * Rereads the store in the current mode without starting a fetch; used after a save, a failed
     * fetch and a like change.
     */
    private void refreshSchedule(boolean animateItems) {
        if (favoritesOnly) {
            onShowSavedEvents(false, animateItems);
        } else {
            onShowAllEvents(false, animateItems);
        }
    }

    /**
     * Deletes all stored sessions, then saves the fetched ones; andThen starts the save only after
     * the delete completes. Both run on io, and completion rereads the store so the new data is
     * shown.
     */
    private void saveSchedule(List<Session> schedule) {
        dataSource.deleteAll(new AllSessionsQuery())
                .andThen(
                        dataSource.saveAll(schedule, new SessionByIdQuery())
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        refreshSchedule(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "onError()");
                        // showRefreshError uses the view directly, so it only runs while a view is
                        // attached.
                        if (isViewAttached()) showRefreshError(e);
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });

    }

    @Override
    public void onLikeChanged(Session talk) {
        if (talk.isStarred()) {
            favoriteStore.addFavoriteTalk(String.valueOf(talk.sessionId));
        } else {
            favoriteStore.removeFavoriteTalk(String.valueOf(talk.sessionId));
        }
        if (talk.isReminderSet()) {
            calendarStore.addCalendarEvent(new PositionKey(talk.sessionId, talk.getLastSync()));
        } else {
            calendarStore.removeCalendarEvent(new PositionKey(talk.sessionId, talk.getLastSync()));
        }

        dataSource.setPreferences(favoriteStore);
        dataSource.setCalendarEventsPreference(calendarStore);
        dataSource.save(talk, new SessionByIdQuery())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        refreshSchedule(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "onError()");
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });

    }
}
