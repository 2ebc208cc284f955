/*
 * Shows a "rate this app" dialog, with its state kept in the private SharedPreferences file
 * "apprater". app_launched must run first, because it alone sets APP_PNAME, prefs and editor,
 * which rate() and the dialog buttons use. Each launch bumps the stored counters and then decides
 * whether to show the dialog, based on the launch count, the saved "later" and "never" flags, and
 * the in-memory counters. goes() feeds goesCount from other screens, and the dialog's three
 * buttons write the never, later and rate flags.
 */
package com.example.rate_lib;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class AppRater {


    /**
     * The check uses equality, so only exactly the fifth launch triggers this path; later launches
     * do not.
     */
    private final static int LAUNCHES_UNTIL_PROMPT = 5; // Launch times
    private static String APP_TITLE = "App Name";// App Name
    private static String APP_PNAME;// Package Name
    public static SharedPreferences.Editor editor;
    private static SharedPreferences prefs;
    /**
     * Both counters are static and not saved, so they go back to 0 whenever the process restarts.
     */
    private static int goesCount, actCount;
    private static Dialog dialog;


    public static void app_launched(Context mContext, Drawable app_icon, String app_name) {

        APP_PNAME = mContext.getPackageName();
        prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);

        editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        //Increment Every app launch Counter
        long every_launch_count = prefs.getLong("lau_later", 0) + 1;
        editor.putLong("lau_later", every_launch_count);
        editor.commit();

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // The first launch time is written only while none is stored, and it is saved by the final
        // commit.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Show after a fixed number of launches
        if (launch_count == LAUNCHES_UNTIL_PROMPT) {
            showRateDialog(mContext, editor, app_icon, app_name);
        }
        // Trace with goesCount 0: actCount becomes 1, is neither above 5 nor equal to 5, so it is
        // reset to 0 and the dialog shows. After goes() has run, calls 1 to 4 show nothing, call 5
        // shows it, and call 6 wraps actCount back to 1.
        if (prefs.getBoolean("later", false)) {

            actCount += 1;

            if (actCount > 5) {
                actCount = 1;
            } else if (actCount == 5) {
                showRateDialog(mContext, editor, app_icon, app_name);
            } else if (goesCount < 1) {
                actCount = 0;
                //refresh the counter
                showRateDialog(mContext, editor, app_icon, app_name);
            }
        }


        //every launch dialog show
        if (goesCount < 1) {
            boolean neverShow = prefs.getBoolean("never", false);
            if (!neverShow) {
                showRateDialog(mContext, editor, app_icon, app_name);
            }
        }

        editor.commit();
    }

    public static void goes() {
        goesCount += 1;
    }

    private static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor, Drawable app_icon, String app_name) {
        // Each call replaces the static reference, so dismiss() reaches only the most recently
        // created dialog.
        dialog = new Dialog(mContext);
        dialog.setTitle("Rate " + app_name);
        // Because the dialog cannot be cancelled, the user has to pick one of the three buttons to
        // close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.mydialog);
        TextView dialog_title = dialog.findViewById(R.id.dialog_rating_title);
        dialog_title.setText("Rate " + app_name);

        ImageView dialog_app_icon = dialog.findViewById(R.id.dialog_rating_icon);
        dialog_app_icon.setImageDrawable(app_icon);


        Button dialog_never = dialog.findViewById(R.id.dialog_never);
        Button dialog_Remind_later = dialog.findViewById(R.id.dialog_Remind_later);
        Button dialog_rate = dialog.findViewById(R.id.dialog_submit);


        //never Show it click
        dialog_never.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                if (editor != null) {
                    // The three flags are always written together, so exactly one of never, later
                    // and rate is true after any button press.
                    editor.putBoolean("never", true);
                    editor.putBoolean("later", false);
                    editor.putBoolean("rate", false);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });


        //Remind Me Later it click
        dialog_Remind_later.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                editor.putBoolean("never", false);
                // Setting "later" turns on the actCount branch in app_launched from the next
                // launch onward.
                editor.putBoolean("later", true);
                editor.putBoolean("rate", false);
                editor.commit();
                dialog.dismiss();
            }
        });


        //Rate App it click
        dialog_rate.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                rate(mContext);

                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.rounded_rectangle));
        dialog.show();
    }

    public static void rate(Context context) {
        // The store app's market: scheme is tried first; if no app handles it, the web store page
        // opens instead. The fallback launch is not caught.
        Uri uri = Uri.parse("market://details?id=" + APP_PNAME);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // These flags open the store as a separate document and task, kept out of this app's back
        // stack.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + APP_PNAME)));
        }
        // The flags are written even when the store could not be opened, as long as the fallback
        // launch did not throw.
        editor.putBoolean("rate", true);
        editor.putBoolean("never", false);
        editor.putBoolean("later", false);
        editor.commit();
    }


    /**
     * Closes only the dialog created most recently; it does nothing if app_launched never showed
     * one.
     */
    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }

    }


}
