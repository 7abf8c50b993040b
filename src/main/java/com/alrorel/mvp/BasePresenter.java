/*
 * Ties a presenter to one view at a time and keeps its Rx subscriptions. attachView and detachView
 * are final and must alternate. Each checks through attachFlags that a subclass override of its
 * hook still called the base method.
 */
package com.alrorel.mvp;

import com.alrorel.utils.Preconditions;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<V extends MvpView> implements Presenter<V> {

    private V view;

    // bit 1: onAfterAttachView reached the base class, bit 2: onBeforeDetachView did
    private int attachFlags = 0;

    /**
     * Holds subscriptions added while the view is attached; detachView clears them so none outlive
     * the view.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Rejects a second attach without a detach in between, then runs the hook and checks that bit
     * 1 was set.
     */
    final public void attachView(V view) {
        Preconditions.checkIsNull(this.view, "view is already attached");
        this.view = view;
        this.onAfterAttachView(view);
        Preconditions.checkState((this.attachFlags & 1) == 1, "super.afterAttachView() not called");
    }


    protected void onBeforeDetachView(V view) {
        attachFlags |= 2;
    }

    final public void detachView() {
        Preconditions.checkNotNull(subscriptions, "subscriptionList is NULL");
        // Clearing comes before the view check, so subscriptions are dropped even when detachView
        // is called with no view attached.
        subscriptions.clear();
        Preconditions.checkNotNull(view, "view is not attached");
        this.onBeforeDetachView(view);
        Preconditions.checkState((attachFlags & 2) == 2, "super.beforeDetachView() not called");
        view = null;
        // Resetting the flags makes the next attach and detach prove again that each hook reached
        // the base class.
        attachFlags = 0;
    }

    protected V getView() {
        Preconditions.checkNotNull(view, "view is not attached");
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    protected void onAfterAttachView(V view) {
        attachFlags |= 1;
    }
}
