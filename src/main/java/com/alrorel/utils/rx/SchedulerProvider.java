/*
 * Provides the RxJava thread choices: mainThread for results, and a transformer that subscribes on
 * the io pool and observes on the Android main thread. getScheduler returns the same transformer
 * as applySchedulers.
 */
package com.alrorel.utils.rx;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The threads the presenters work on: results are handled on the main thread, and the work of a
 * stream given applySchedulers or getScheduler runs on an io thread.
 */
public final class SchedulerProvider {

    /**
     * Private, so the class is used only through its static methods.
     */
    private SchedulerProvider() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(mainThread());
    }

    public static <T> Observable.Transformer<T, T> getScheduler() {
        return applySchedulers();
    }
}
