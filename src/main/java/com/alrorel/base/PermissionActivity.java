/*
 * Runs the runtime-permission flow for activities. requestPermissions checks the current grant
 * state, shows a rationale dialog when the system asks for one, and then requests the permissions
 * from the system. onRequestPermissionsResult either reports success to the stored callback or
 * offers a dialog that opens the app's settings page. requestCodes, created in onCreate, ties each
 * request code to the message resource shown in both dialogs, so requestPermissions must not run
 * before onCreate.
 */
package com.alrorel.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.SparseIntArray;

import androidx.core.app.ActivityCompat;

import com.appsrise.mobos.R;
import com.alrorel.utils.DialogUtils;
import androidx.core.content.ContextCompat;

public abstract class PermissionActivity extends LocaleActivity {
    /**
     * Overwritten by every requestPermissions call, so only the most recent caller is told about
     * any later grant.
     */
    private PermissionCallback callback;
    private SparseIntArray requestCodes;

    public void requestPermissions(String[] permissions, int message, int requestCode, PermissionCallback callback) {
        this.callback = callback;
        requestCodes.put(requestCode, message);

        // checkSelfPermission returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), so the sum
        // is 0 only when all permissions are already held. For example, two permissions with one
        // denied give -1. An empty array also sums to 0 and fires the callback at once.
        int results = 0;
        boolean shouldShowRequestRationale = false;
        for (String permission : permissions) {
            results += ContextCompat.checkSelfPermission(this, permission);
            // Once any permission calls for a rationale, the rest are no longer checked for one.
            if (!shouldShowRequestRationale) {
                shouldShowRequestRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            }
        }

        if (results != 0) {
            if (shouldShowRequestRationale) {
                DialogUtils.createDialog(
                        this,
                        message,
                        true,
                        R.string.permission_grant,
                        (dialog, which) -> requestSystemPermissions(permissions, requestCode)
                ).show();
            } else {
                requestSystemPermissions(permissions, requestCode);
            }
        } else {
            this.callback.onPermissionGranted(requestCode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestCodes = new SparseIntArray();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // SparseIntArray.get returns 0 for a missing key, so results for codes this class never
        // registered return here. A code registered with message resource 0 is ignored the same
        // way.
        if (requestCodes.size() == 0 || requestCodes.get(requestCode) == 0) {
            return;
        }

        int results = 0;
        for (int grantResult : grantResults) {
            results += grantResult;
        }

        // This uses the same zero-sum rule as requestPermissions. An empty grantResults, which the
        // system sends for an interrupted request, counts as a refusal and leads to the settings
        // dialog.
        if (grantResults.length > 0 && results == 0) {
            callback.onPermissionGranted(requestCode);
        } else {
            // Sends the user to the app's system settings page to grant the permission there.
            DialogUtils.createDialog(
                    this,
                    requestCodes.get(requestCode),
                    true,
                    R.string.permission_enable,
                    (dialog, which) -> {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                        startActivity(intent);
                    }
            ).show();
        }
    }

    /**
     * Both the direct path and the rationale dialog's button end here. The system reply then comes
     * back through onRequestPermissionsResult with the same requestCode.
     */
    protected void requestSystemPermissions(String[] permissions, final int requestCode) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }
}
