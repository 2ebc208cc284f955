package com.example.birthdaylyricoffline.Activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.birthdaylyricoffline.ModelClass.SongModel;
import com.example.birthdaylyricoffline.R;
import com.example.birthdaylyricoffline.utils.constant;

/**
 * The play screen for SongListActivity1.songModel: its name, lyrics, seek bar, elapsed time and a
 * play/pause control that works like the mini player's. A song that is not the one already
 * started is played from the start through the list's Player.
 */
public class SongPlayActivity extends AppCompatActivity {

    static SeekBar seekBar;
    static TextView tvCurrent;
    static ImageView ivPlayPause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_play);
        seekBar = findViewById(R.id.seekBar);
        tvCurrent = findViewById(R.id.tvCurrent);
        ivPlayPause = findViewById(R.id.ivPlayPause);

        final SongListActivity1 list = SongListActivity1.activity;
        final SongModel song = SongListActivity1.songModel;
        ((TextView) findViewById(R.id.tvName)).setText(constant.name);
        ((TextView) findViewById(R.id.tvLyrics)).setText(song.getLyrics());
        ivPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.ivMiniPlayPause.performClick();
            }
        });

        // oldtabpos equals currenttabpos once a song has been started, and pos is its row.
        int row = SongListActivity1.arraySong.indexOf(song);
        if (row != SongListActivity1.pos || SongListActivity1.oldtabpos != SongListActivity1.currenttabpos) {
            SongListActivity1.mp.release();
            SongListActivity1.mp = new MediaPlayer();
            SongListActivity1.pos = row;
            SongListActivity1.currentsong = row;
            SongListActivity1.oldtabpos = SongListActivity1.currenttabpos;
            SongListActivity1.tvMiniTitle.setText(song.getName());
            list.new Player().execute(song.getUrl());
        } else {
            seekBar.setMax(SongListActivity1.mp.getDuration());
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                    SongListActivity1.mp.seekTo(seekBar.getProgress());
                }
            });
            ivPlayPause.setImageResource(SongListActivity1.mp.isPlaying() ? R.drawable.ic_pause : R.drawable.ic_play);
        }
    }
}
