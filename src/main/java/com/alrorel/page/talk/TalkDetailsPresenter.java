/*
 * Drives the talk-details screen: it loads a session from the local store, shows it, optionally
 * refreshes it from the network, and keeps favourite and calendar-reminder state in step across
 * the session, the preferences and the store. loadTalkById must run first, since the other actions
 * read the talk field that showTalk sets. An API copy is merged with the locally held flags in
 * saveTalk before it replaces the field and is written back. Comment submission is validated,
 * posted, and followed by another API reload. The view registers this presenter as its action
 * handler on attach and clears it on detach.
 */
package com.alrorel.page.talk;

import android.util.Patterns;

import com.appsrise.mobos.R;
import com.alrorel.api.TalkService;
import com.alrorel.mvp.BasePresenter;
import com.alrorel.model.PositionKey;
import com.alrorel.model.Session;
import com.alrorel.model.Tag;
import com.alrorel.modules.network.error.ResponseValidator;
import com.alrorel.preferences.CalendarEventsPreference;
import com.alrorel.preferences.FavoriteTalksPreference;
import com.alrorel.data.SessionStore;
import com.alrorel.querybuilder.SessionByIdQuery;
import com.alrorel.utils.CalendarHelper;
import com.alrorel.utils.DeviceInfo;
import com.alrorel.utils.rx.SchedulerProvider;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;
import timber.log.Timber;

class TalkDetailsPresenter extends BasePresenter<TalkDetailsView> implements TalkDetailsView
    .TalkDetailsActions {

    TalkService dataSource;

    DeviceInfo networkUtils;
    CalendarHelper helper;
    SessionStore sessionStore;
    FavoriteTalksPreference favoritesManager;
    CalendarEventsPreference bookmarksManager;

    /**
     * Current session. It stays null until the store load delivers one, and is replaced wholesale
     * after each API refresh.
     */
    private Session talk;

    /**
     * Remembered from the last loadTalkById, so that showTalk, which runs later on the stream
     * callback, knows whether to call the API.
     */
    private boolean shouldRefresh;

    @Override
    protected void onAfterAttachView(TalkDetailsView view) {
        super.onAfterAttachView(view);
        view.setPresenter(this);
    }

    private void updateBookmark() {
        getView().setBookmarked(talk.isReminderSet());
    }

    private void updateLike() {
        getView().setLiked(talk.isStarred());
    }

    @Override
    public void toggleFavorite() {
        // The flag is flipped first, so the branch below adds or removes by the new state. The id
        // is stored as its decimal string, so 42 becomes "42".
        talk.setStarred(!talk.isStarred());
        if (talk.isStarred()) {
            favoritesManager.addFavoriteTalk(String.valueOf(talk.sessionId));
        } else {
            favoritesManager.removeFavoriteTalk(String.valueOf(talk.sessionId));
        }
        // Hands the updated favorites preference to the store before the save is started.
        sessionStore.setPreferences(favoritesManager);
        sessionStore.save(talk, new SessionByIdQuery()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::ignoreFavoriteError,
                        this::updateLike
                );
    }

    @Override
    public void toggleBookmark() {
        // Reminder state alone decides the direction: unset adds an event, set removes it.
        if (!talk.isReminderSet()) {
            addToCalendar();
        } else {
            removeFromCalendar();
        }
    }

    /**
     * Only the first calendar from helper is used. If there is none, the no-calendar message shows
     * and no event is inserted.
     */
    void addToCalendar() {
        Tag[] calendars = helper.getCalendars();
        Tag calendar = calendars.length == 0 ? null : calendars[0];
        if (calendar == null) {
            getView().showNoCalendar();
        } else {
            updateBookmarkState(helper.insertEvent(calendar, talk));
        }
    }

    void removeFromCalendar() {
        updateBookmarkState(helper.deleteEvent(talk));
    }

    /**
     * Server data replaces the session, but starred, reminder, last-sync, location and day are
     * carried over from the held talk, so local-only state survives a refresh. These reads must
     * happen before talk is reassigned below.
     */
    private void saveTalk(Session newTalk) {
        newTalk.setStarred(talk.isStarred());
        newTalk.setReminderSet(talk.isReminderSet());
        newTalk.setLastSync(talk.getLastSync());
        newTalk.setLocation(talk.getLocation());
        newTalk.day = talk.day;

        talk = newTalk;

        // Passes false to showTalk to mark this as the network copy, unlike the true used after
        // the store load.
        getView().setLiked(newTalk.isStarred());
        getView().showTalk(newTalk, false);
        // Persistence runs on the io scheduler with results on the main thread. Errors are only
        // logged, and this subscription is not passed to addSubscription.
        sessionStore.save(newTalk, new SessionByIdQuery()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "getTalkSuccessful onError()");
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    @Override
    public void loadTalkById(int id, boolean shouldRefresh) {
        this.shouldRefresh = shouldRefresh;
        // The subscription is tracked through addSubscription. A load failure is only logged, and
        // the view keeps whatever it showed before.
        addSubscription(
                sessionStore
                        .loadById(id, new SessionByIdQuery())
                        .compose(SchedulerProvider.getScheduler())
                        .subscribe(
                                this::showTalk,
                                this::onDbError
                        )
        );
    }

    private void showTalk(Session talk) {
        this.talk = talk;
        getView().setLiked(this.talk.isStarred());
        getView().showTalk(this.talk, true);
        // A refresh uses the id of the session just loaded, not the id that was requested.
        if (shouldRefresh) {
            loadTalkFromApi(this.talk.sessionId);
        }
    }

    private void onDbError(Throwable e) {
        Timber.e(e, "getTalkFromDBError");
    }

    private void loadTalkFromApi(int id) {
        // Only the response field of the envelope reaches saveTalk, and any failure becomes a
        // footer message.
        addSubscription(
                dataSource.getTalk(id)
                        .compose(SchedulerProvider.getScheduler())
                        .map(talkResponse -> talkResponse.response)
                        .subscribe(
                                this::saveTalk,
                                this::showError
                        ));
    }

    private void postComment(String email, String name, String comment) {
        // ResponseValidator runs before the message is unwrapped, so its outcome decides whether
        // onCommentPosted or the error snackbar runs.
        addSubscription(
                dataSource.addComment(this.talk.sessionId, email, name, comment)
                        .compose(SchedulerProvider.getScheduler())
                        .flatMap(new ResponseValidator<>())
                        .map(commentResponse -> commentResponse.message)
                        .subscribe(
                                this::onCommentPosted,
                                this::showErrorSnackbar
                        )
        );
    }

    private void showError(Throwable e) {
        // Only the offline check picks the message; the throwable itself is not inspected.
        if (networkUtils.isOffline()) {
            getView().showFooterMessage(R.string.error_no_internet_connection);
        } else {
            getView().showFooterMessage(R.string.error_something_went_wrong);
        }
    }

    private void onCommentPosted(String message) {
        // Reloads the talk from the API so the posted comment can appear, regardless of the
        // shouldRefresh flag.
        loadTalkFromApi(this.talk.sessionId);
        getView().showPostedComment(message);
    }

    @Override
    public Session getTalk() {
        return this.talk;
    }

    private void showErrorSnackbar(Throwable e) {
        if (networkUtils.isOffline()) {
            getView().showSnackbar(R.string.error_no_internet_connection);
        } else {
            getView().showSnackbar(R.string.error_something_went_wrong);
        }
    }

    @Override
    protected void onBeforeDetachView(TalkDetailsView view) {
        // Cleared before the base detach so the view stops holding this presenter.
        view.setPresenter(null);
        super.onBeforeDetachView(view);
    }

    @Override
    public void submitComment(String email, String name, String comment) {
        // A blank or whitespace-only name or comment shows one message and skips the email check,
        // so a name of "  " counts as empty. A null name or comment throws NullPointerException
        // here.
        if (name.trim().length() == 0 || comment.trim().length() == 0) {
            getView().showSnackbar(R.string.event_details_post_comment_fill_in_all_fields);
        } else if (isValidEmail(email)) {
            postComment(email, name, comment);
        }
    }

    private boolean isValidEmail(String email) {
        // Uses the platform email pattern. On failure the snackbar is shown here as a side effect,
        // so the caller shows nothing more.
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return true;
        } else {
            getView().showSnackbar(R.string.error_invalid_email);
            return false;
        }
    }

    private void updateBookmarkState(PositionKey positionKey) {
        // The flag is toggled whatever the calendar call returned. A timestamp of zero leaves
        // lastSync unchanged; a key with timestamp 5000 sets lastSync to 5000.
        talk.setReminderSet(!talk.isReminderSet());
        if (positionKey.timestamp != 0) {
            talk.setLastSync(positionKey.timestamp);
        }
        // Branches on the new state: turning the reminder on records the key, turning it off
        // removes it.
        if (talk.isReminderSet()) {
            bookmarksManager.addCalendarEvent(positionKey);
        } else {
            bookmarksManager.removeCalendarEvent(positionKey);
        }
        sessionStore.setCalendarEventsPreference(bookmarksManager);
        sessionStore.save(talk, new SessionByIdQuery()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::ignoreError,
                        this::updateBookmark
                );
    }

    private void ignoreFavoriteError(Throwable e) {
    }

    private void ignoreError(Throwable e) {
    }
}
