/*
 * Marker type that every presenter view must implement.
 */
package com.alrorel.mvp;

public interface MvpView {
}
