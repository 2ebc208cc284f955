/*
 * Plays songs through the list and SongPlayActivity. Both screens share static views and the
 * single SongListActivity1.mp, so a test can drive either screen and check the other. Every raw
 * song is registered as 60 seconds of media, and AsyncTask work runs inline, so a tap has started
 * playback by the time tap returns. Time moves only when idleFor advances the paused main looper.
 */
package com.example.birthdaylyricoffline.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.birthdaylyricoffline.Host;
import com.example.birthdaylyricoffline.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class PlayTest {

    SongListActivity1 list;

    @Before
    public void openTheList() {
        // The host stands in for the decoder: each raw song plays for a minute.
        for (String raw : new String[]{"jingle", "we_wish", "tree", "o_come", "slint_night", "twele_day",
                "deck_the_halls_original", "go_tell_it_on_the_mountain", "go_tell_mountain_instrumental",
                "i_heard_the_bells", "the_first_noel"}) {
            // MediaInfo(60_000, 0) is a 60000 ms duration with no preparation delay. That is where
            // the seek bar max of 60000 and the "1:00" total come from.
            ShadowMediaPlayer.addMediaInfo(source(raw), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        }
        // Player's background work now runs on the calling thread instead of a pool, so execute
        // finishes before the click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity splash = Host.launch().get();
        splash.findViewById(R.id.btn_skip).performClick();
        list = (SongListActivity1) Host.follow(splash).get();
    }

    @Test
    public void aTappedSongPlaysOnItsScreenAndTheMiniPlayer() {
        Activity play = tap(0);
        assertPlaying(play, "Jingle Bells", "Dashing through the snow", "jingle");
        // 2500 ms elapsed is shown as "0:02" because whole seconds are kept and the remaining 500
        // ms are dropped.
        idleFor(2500);
        assertEquals("0:02", SongPlayActivity.tvCurrent.getText().toString());
        assertEquals("0:02", SongListActivity1.tvMiniCurrent.getText().toString());
        assertTrue(SongPlayActivity.seekBar.getProgress() >= 2000);
        assertEquals(SongPlayActivity.seekBar.getProgress(), SongListActivity1.miniSeekBar.getProgress());
        assertEquals(60_000, SongPlayActivity.seekBar.getMax());
        assertEquals("1:00", list.tvMiniTotal.getText().toString());

        // Pause on the play screen, resume on the mini player: both icons follow.
        SongPlayActivity.ivPlayPause.performClick();
        assertFalse(SongListActivity1.mp.isPlaying());
        assertEquals(R.drawable.ic_play, icon(SongPlayActivity.ivPlayPause));
        assertEquals(R.drawable.ic_play, icon(list.ivMiniPlayPause));
        list.ivMiniPlayPause.performClick();
        assertTrue(SongListActivity1.mp.isPlaying());
        assertEquals(R.drawable.ic_pause, icon(SongPlayActivity.ivPlayPause));

        // The mini player reopens the playing song without restarting it.
        MediaPlayer playing = SongListActivity1.mp;
        // The reopened screen finds the same row and tab as the song already started, so it takes
        // the branch that keeps the current MediaPlayer instead of releasing it.
        list.findViewById(R.id.rlMiniPlayer).performClick();
        Activity again = Host.follow(list).get();
        idleFor(1000);
        assertSame(playing, SongListActivity1.mp);
        // 2500 plus 1000 ms is 3.5 s, shown as "0:03", which proves playback carried on without
        // restarting.
        assertEquals("0:03", SongPlayActivity.tvCurrent.getText().toString());
        assertEquals("Jingle Bells", ((TextView) again.findViewById(R.id.tvName)).getText().toString());
        SongPlayActivity.seekBar.setProgress(30_000);
        // No real touch happens, so the listener's stop-tracking callback is called directly. That
        // callback seeks the player to the bar's progress.
        shadowOf(SongPlayActivity.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(SongPlayActivity.seekBar);
        // Lets the shadow player finish the seek on the main looper before the position is read.
        idleFor(0);
        assertEquals(30_000, SongListActivity1.mp.getCurrentPosition());

        // A song past the first ad row plays on its own screen, and its row is highlighted.
        assertPlaying(tap(6), "The Twelve Days of Christmas", "partridge in a pear tree", "twele_day");
        TextView title = row(6).itemView.findViewById(R.id.tvTitle);
        assertEquals(list.getColor(R.color.tool_bar_dark), title.getCurrentTextColor());
    }

    @Test
    public void theMiniPlayerStepsOverAdRows() {
        tap(4);
        MediaPlayer stepped = SongListActivity1.mp;
        list.ivMiniNext.performClick();
        idleFor(0);
        // Moving to another song must release the previous player, which the shadow reports as
        // END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(stepped).getState());
        assertPlaying(null, "The Twelve Days of Christmas", null, "twele_day");
        // Next from row 4 lands on 6: row 5 is skipped as an ad row.
        assertEquals(6, SongListActivity1.currentsong);
        list.ivMiniPrev.performClick();
        idleFor(0);
        assertPlaying(null, "Silent Night", null, "slint_night");

        tap(0);
        list.ivMiniPrev.performClick();
        // At row 0 there is nothing before, so prev only shows this toast.
        assertEquals("This is First song", ShadowToast.getTextOfLatestToast());
    }

    private RecyclerView.ViewHolder row(int position) {
        // Returns null for a row that is not laid out. The tall screen qualifier keeps rows up to
        // 6 on screen.
        return ((RecyclerView) list.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(position);
    }

    private Activity tap(int position) {
        // The row click opens SongPlayActivity, and follow builds it from the intent the list
        // started.
        row(position).itemView.performClick();
        Activity play = Host.follow(list).get();
        idleFor(0);
        return play;
    }

    /**
     * Pass null as play when the song changed through the mini player and no play screen opened.
     * Only the mini title, data source and playing state are then checked.
     */
    private void assertPlaying(Activity play, String name, String lyrics, String raw) {
        if (play != null) {
            assertEquals(name, ((TextView) play.findViewById(R.id.tvName)).getText().toString());
            assertTrue(((TextView) play.findViewById(R.id.tvLyrics)).getText().toString().contains(lyrics));
        }
        assertEquals(name, SongListActivity1.tvMiniTitle.getText().toString());
        assertEquals(source(raw), shadowOf(SongListActivity1.mp).getDataSource());
        assertTrue(SongListActivity1.mp.isPlaying());
    }

    private static DataSource source(String raw) {
        // The android.resource URI has to match, string for string, the one the app gives the
        // player, or the shadow reports a different data source.
        return DataSource.toDataSource("android.resource://com.example.birthdaylyricoffline/raw/" + raw);
    }

    private static int icon(ImageView view) {
        Drawable drawable = view.getDrawable();
        // Compares icons by the resource id the drawable was created from, as set by
        // setImageResource.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static void idleFor(int millis) {
        // Advances the main looper clock by millis and runs every task due by then. With 0 it runs
        // only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
