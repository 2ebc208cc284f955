package com.example.birthdaylyricoffline;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start in its host here (README: mvn test -Dtest=StartApp): launches the manifest's
 * launcher activity, drives it to resumed and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity activity = Host.launch().get();
        System.out.println(activity.getClass().getSimpleName() + " is resumed and shows:");
        for (String text : Host.texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
