/*
 * Checks the launch path. The manifest's launcher is Splash_sc_ad, and its skip button opens
 * SongListActivity1, which shows all eleven song titles and a banner container. The 1000dp-tall
 * screen lets every row be laid out and shown, which Host.texts needs, since it counts only shown
 * views. With no network, back on the splash opens the list directly.
 */
package com.example.birthdaylyricoffline.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import com.example.birthdaylyricoffline.Host;
import com.example.birthdaylyricoffline.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class LaunchTest {

    @Test
    public void skipOnTheSplashOpensTheSongList() {
        Activity splash = Host.launch().get();
        assertTrue(splash instanceof Splash_sc_ad);
        splash.findViewById(R.id.btn_skip).performClick();
        Activity list = Host.follow(splash).get();
        assertTrue(list instanceof SongListActivity1);

        List<String> texts = Host.texts(list.getWindow().getDecorView());
        // Titles come from the string resources song1 to song11, looked up by name so the test
        // follows the resource text.
        for (int i = 1; i <= 11; i++) {
            int title = list.getResources().getIdentifier("song" + i, "string", list.getPackageName());
            assertTrue(texts.contains(list.getString(title)));
        }
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list.findViewById(R.id.recycler)).getAdapter();
        // Thirteen rows hold the eleven songs plus the two rows of view type 0 checked at
        // positions 5 and 10.
        assertEquals(13, adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(5));
        assertEquals(0, adapter.getItemViewType(10));
        assertNotNull(list.findViewById(R.id.BannerContainer));

        // Offline, back on the splash opens the list directly.
        shadowOf((ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity offline = Host.launch().get();
        offline.onBackPressed();
        assertTrue(Host.follow(offline).get() instanceof SongListActivity1);
    }
}
