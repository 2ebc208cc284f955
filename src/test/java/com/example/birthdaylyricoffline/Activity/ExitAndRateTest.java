/*
 * Drives the song list through the exit prompt and the rate dialog under Robolectric. Each test
 * starts from the launcher splash, skips it and follows to the list, whose controller is then
 * paused and resumed to count further launches. The rate dialog's choices are read back from the
 * "apprater" shared preferences, and the exit prompt is the stubbed DialogActivity that the list
 * starts on back.
 */
package com.example.birthdaylyricoffline.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.example.birthdaylyricoffline.Host;
import com.example.birthdaylyricoffline.R;
import com.example.rate_lib.AppRater;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ExitAndRateTest {

    /**
     * Controller of the song list. Pausing and resuming it reuses the same activity rather than
     * building a new one.
     */
    ActivityController<Activity> list;
    SharedPreferences prefs;

    @Before
    public void openTheList() {
        Activity splash = Host.launch().get();
        splash.findViewById(R.id.btn_skip).performClick();
        list = Host.follow(splash);
        // The preferences are read from the list's context, so they are the same file the rate
        // dialog writes to.
        prefs = list.get().getSharedPreferences("apprater", 0);
    }

    @Test
    public void backAsksBeforeClosingTheList() {
        // Back on the list is expected to start the exit prompt. The list is paused because the
        // prompt now covers it, and resumed once the prompt finishes.
        list.get().onBackPressed();
        Activity prompt = Host.follow(list.pause().get()).get();
        Host.withText(prompt.getWindow().getDecorView(), "Stay").performClick();
        assertTrue(prompt.isFinishing());
        assertFalse(list.resume().get().isFinishing());

        list.get().onBackPressed();
        prompt = Host.follow(list.pause().get()).get();
        // In the stubbed prompt, "Exit" sets Datas.is_from_dialog_back before finishing, and the
        // list is expected to finish itself on its next resume.
        Host.withText(prompt.getWindow().getDecorView(), "Exit").performClick();
        assertTrue(list.resume().get().isFinishing());
    }

    @Test
    public void theFifthLaunchAsksForARating() throws Exception {
        // setup() counted launch 1, so these three resumes are launches 2 to 4, and none of them
        // may show a dialog. Click's own relaunch is then the fifth.
        relaunch(3);
        assertNull(ShadowDialog.getLatestDialog());
        click("Never");
        assertTrue(prefs.getBoolean("never", false));
        // The defaults are true, so this passes only if both keys were actually written as false,
        // not merely left absent.
        assertFalse(prefs.getBoolean("later", true) || prefs.getBoolean("rate", true));
        // A new process that reopens the list keeps that choice.
        Field goes = AppRater.class.getDeclaredField("goesCount");
        // goesCount is static, so it outlives the activity within this JVM. Setting it to 0
        // imitates a fresh process; only the stored "never" choice can then keep the dialog away.
        goes.setAccessible(true);
        goes.setInt(null, 0);
        relaunch(1);
        // The latest dialog is still the one dismissed by "Never", so no newly shown dialog took
        // its place.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Without a market app the store's web page opens.
        String store = "http://play.google.com/store/apps/details?id=" + list.get().getPackageName();
        // Only the web store URL resolves to an activity. checkActivities(true) makes
        // startActivity throw for any intent nothing resolves, as a device without a market app
        // would, so the rate click has to fall back to this URL.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(list.get().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(store)), browser);
        shadowOf(list.get().getApplication()).checkActivities(true);
        // The stored count is put back to 4, after which click's relaunch is required to show the
        // dialog again.
        prefs.edit().putLong("launch_count", 4).commit();
        click("Rate");
        // The data of the intent the list started must be the web store URI built from the package
        // name.
        assertEquals(Uri.parse(store), shadowOf(list.get()).getNextStartedActivity().getData());
        assertTrue(prefs.getBoolean("rate", false));
        assertFalse(prefs.getBoolean("never", true) || prefs.getBoolean("later", true));
    }

    @Test
    public void remindLaterAsksAgainEveryFifthLaunch() {
        // Launches 2 to 4 show nothing, and click's relaunch makes launch 5, where "Remind later"
        // is chosen.
        relaunch(3);
        click("Remind later");
        assertTrue(prefs.getBoolean("later", false));
        int shown = ShadowDialog.getShownDialogs().size();
        // Launches 6 to 15 follow. Every fifth one shows the dialog again, which is launches 10
        // and 15, giving two more shown dialogs.
        relaunch(10);
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());
    }

    /**
     * One pause and resume of the same controller counts as one launch for the app's counters.
     */
    private void relaunch(int times) {
        for (int i = 0; i < times; i++) {
            list.pause().resume();
        }
    }

    /** The next launch shows the rate dialog, and the button is clicked. */
    private void click(String button) {
        relaunch(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog is identified by its "Rate <app name>" text, so this also fails if some other
        // dialog came up.
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains("Rate " + list.get().getString(R.string.app_name)));
        Host.withText(dialog.getWindow().getDecorView(), button).performClick();
        assertFalse(dialog.isShowing());
    }
}
