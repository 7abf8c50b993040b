/*
 * Sends a star rating for a talk and steers a RatingView through the outcome. Attaching passes the
 * presenter to the view so its vote button can call vote, and detaching clears it. vote shows
 * loading and calls TalkService.addRating with the device's Android id. It reports success or the
 * server's first error on the main thread, waits two seconds, then closes the view. A request that
 * errors shows a message instead and leaves the view open.
 */
package com.alrorel.page.rating;

import com.appsrise.mobos.R;
import com.alrorel.api.TalkService;
import com.alrorel.mvp.BasePresenter;
import com.alrorel.utils.DeviceInfo;
import com.alrorel.utils.rx.SchedulerProvider;

import java.util.concurrent.TimeUnit;

import rx.Observable;

class RatingPresenter extends BasePresenter<RatingView> implements RatingView.Presenter {
    /**
     * Set by RatingPresenter_MembersInjector after construction, so null until the factory
     * finishes.
     */
    TalkService talkService;
    DeviceInfo networkUtils;

    @Override
    protected void onAfterAttachView(RatingView view) {
        super.onAfterAttachView(view);

        // Set self as presenter in view
        view.setPresenter(this);
    }

    @Override
    protected void onBeforeDetachView(RatingView view) {
        // Remove presenter from view
        view.setPresenter(null);

        super.onBeforeDetachView(view);
    }

    @Override
    public void vote(int talkId, int rating) {
        getView().showLoading();

        // The chain goes to addSubscription from BasePresenter, which holds the request
        // subscription.
        addSubscription(talkService.addRating(talkId, rating, networkUtils.getAndroidId())
                .observeOn(SchedulerProvider.mainThread())
                .flatMap(response -> {
                    // On rejection the first server message is shown verbatim; for errors
                    // ["Already voted", "x"] the title becomes "Already voted".
                    if (response.success) {
                        // on success
                        getView().showMessage(R.string.rating_successful);
                        getView().returnResult(rating);
                    } else {
                        // when success == false received
                        if (response.errors.messages != null &&
                                response.errors.messages.size() > 0) {
                            getView().showTitle(response.errors.messages.get(0));
                        } else {
                            getView().showMessage(R.string.rating_unsuccessful);
                        }
                    }
                    // A single null item is emitted for both accepted and rejected votes, so both
                    // continue to the delay and then close.
                    return Observable.just((Void) null);
                })
                .flatMap(v -> delaySeconds(2)
                )
                .subscribe(v -> closeOnSuccess(v),
                        throwable -> onVoteError(throwable))
        );
    }

    /**
     * v is the timer's tick value and is not used.
     */
    private void closeOnSuccess(long v) {
        getView().close();
    }

    /**
     * Runs for any error in the chain, network or otherwise. It does not close the view, and
     * showMessage hides the progress bar.
     */
    private void onVoteError(Throwable throwable) {
        // Offline failures get the connection message; any other failure says the vote was not
        // sent.
        if (networkUtils.isOffline()) {
            getView().showMessage(R.string.error_no_internet_connection);
        } else {
            getView().showMessage(R.string.rating_unsuccessful);
        }
    }

    private Observable<Long> delaySeconds(int sec) {
        // Observable.timer emits 0L after the delay on a background scheduler, so results are
        // moved back to the main thread before close touches views.
        return Observable.timer(sec, TimeUnit.SECONDS)
                .observeOn(SchedulerProvider.mainThread());
    }
}
