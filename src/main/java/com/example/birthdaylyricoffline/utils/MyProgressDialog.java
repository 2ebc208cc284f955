/*
 * Keeps a single app-wide spinner dialog in a static field. show() closes any dialog still held
 * before creating and showing a new one. The dialog cannot be cancelled by the user, so it stays
 * up until dismiss() is called. The static field also keeps a reference to the Context the dialog
 * was built with.
 */
package com.example.birthdaylyricoffline.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.example.birthdaylyricoffline.R;

public class MyProgressDialog {
    private static ProgressDialog progressDialog;

    public static void show(Context context, String message, String title) {
        // Replacing an earlier dialog first dismisses it, so two spinners never stack.
        if (progressDialog != null) {
            progressDialog.dismiss();
            Log.e("TAGGGDAIALOG", "show: " + message);
        }
        progressDialog = new ProgressDialog(context, R.style.AppCompatAlertDialogStyle);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismiss() {
        // The reference is cleared only when the dialog is showing; a dialog that was never shown
        // stays referenced until the next show() dismisses it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
