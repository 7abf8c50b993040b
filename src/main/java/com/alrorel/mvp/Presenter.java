package com.alrorel.mvp;

/**
 * Bounds presenters to views that implement MvpView.
 */
interface Presenter<T extends MvpView> {
}
