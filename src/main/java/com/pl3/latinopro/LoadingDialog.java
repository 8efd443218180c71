/*
 * Shows a non-cancelable dialog with the loading_dialog layout until dismissDialog closes it.
 * dismissDialog must follow startLoadingDialog, since dialog is null before that, and each start
 * makes a new dialog, so only the latest one is dismissed.
 */
package com.pl3.latinopro;

import android.app.Activity;
import android.app.AlertDialog;

public class LoadingDialog {
    private final Activity activity;
    private AlertDialog dialog;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
    }

    public void startLoadingDialog() {
        dialog = new AlertDialog.Builder(activity)
                .setView(R.layout.loading_dialog)
                .setCancelable(false)
                .create();
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
