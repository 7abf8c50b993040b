/*
 * Receives the request code once every permission in that request is granted.
 */
package com.alrorel.base;

public interface PermissionCallback {
    void onPermissionGranted(int requestCode);
}
