/*
 * Builds an AlertDialog with a message, one positive button wired to the given listener and a
 * cancel flag, and returns it created but not shown.
 */
package com.alrorel.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DialogUtils {

    public static Dialog createDialog(Context context, int messageId, boolean cancellable, int okButtonId, DialogInterface.OnClickListener onClickListener) {
        // A title id of 0 means no title: buildDialog then skips setTitle.
        return buildDialog(context, 0, messageId, cancellable, okButtonId, onClickListener);
    }

    private static Dialog buildDialog(Context context, int titleId, int messageId, boolean cancellable, int okButtonId, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (titleId != 0) {
            builder.setTitle(titleId);
        }
        builder.setMessage(messageId);
        builder.setPositiveButton(okButtonId, onClickListener);
        // With false, the back key cannot dismiss the dialog, so the positive button is the way
        // out.
        builder.setCancelable(cancellable);
        return builder.create();
    }
}
