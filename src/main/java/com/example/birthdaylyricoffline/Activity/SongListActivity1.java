/*
 * Shows a list of bundled songs read from a JSON asset, with native ad rows mixed in, and plays
 * the chosen track through one static MediaPlayer controlled by a mini player with previous, next
 * and play/pause buttons. onCreate fills the lyrics list, then initView binds the views and
 * creates a fresh player before getsonglist parses the asset into SongModel rows, inserts ad
 * placeholders and sets the adapter. Tapping a row stores the song in static fields and opens
 * SongPlayActivity, through Intertial_44.AdShowQue when online or directly when offline. The
 * Player task prepares a raw resource on a background thread, then starts playback, wires both
 * seek bars and begins a half-second refresh loop on seeHandler. The player, indices and
 * mini-player views are static, and this class also writes SongPlayActivity's static seek bar,
 * time label and play button.
 */
package com.example.birthdaylyricoffline.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.app_advertise.AddUtils_1.All_Banner_Data;
import com.example.app_advertise.AddUtils_1.Banner_11;
import com.example.app_advertise.AddUtils_1.Clicks;
import com.example.app_advertise.AddUtils_1.ConnectionDetector;
import com.example.app_advertise.AddUtils_1.Datas;
import com.example.app_advertise.AddUtils_1.DialogActivity;
import com.example.app_advertise.AddUtils_1.Intertial_44;
import com.example.app_advertise.AddUtils_1.Native_banner_1;
import com.example.app_advertise.AddUtils_1.advertise_constants;
import com.example.birthdaylyricoffline.ModelClass.SongModel;
import com.example.birthdaylyricoffline.ModelClass.SongModel1;
import com.example.birthdaylyricoffline.R;
import com.example.birthdaylyricoffline.utils.MyProgressDialog;
import com.example.birthdaylyricoffline.utils.constant;
import com.example.rate_lib.AppRater;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the mini-player container and its three buttons; onClick
 * dispatches on the view id.
 */
public class SongListActivity1 extends BaseActivity implements View.OnClickListener {
    /**
     * Lyric strings read from resources in onCreate; getsonglist pairs entry i with JSON song i by
     * index.
     */
    String[] bday_song;
    /**
     * Static reference to the latest instance, used by the adapter callback as the context for
     * starting SongPlayActivity.
     */
    static SongListActivity1 activity;
    ConnectionDetector cd;
    download_adapter songAdapter;
    RelativeLayout rlMiniPlayer;
    private String name;
    /**
     * Static so that the static updateSeekBar can refresh them on each tick.
     */
    static TextView tvMiniCurrent, tvMiniTitle;
    static AppCompatSeekBar miniSeekBar;
    TextView tvHindi, tvEnglish, tvInstrument, tvMiniCat, tvMiniTotal;
    /**
     * The one player in use. It is released and recreated in setup_UI and on each previous/next
     * step, and Player sets its source and prepares it.
     */
    static MediaPlayer mp;
    ImageView ivMiniPrev, ivMiniNext, ivMiniPlayPause;
    RecyclerView recyclerview;
    boolean currenttab = false;
    /**
     * Backing list of the adapter: SongModel entries with ad placeholder Views inserted between
     * them. The adapter holds this same list object, so pos and currentsong are indices into it
     * with the ad rows counted.
     */
    static ArrayList<Object> arraySong = new ArrayList<>();
    /**
     * Pairs each song's JSON index with its model and is appended to in getsonglist.
     */
    static List<SongModel1> arraySong1 = new ArrayList<>();
    /**
     * Compared with oldtabpos in onBindViewHolder. The row at pos is highlighted only while the
     * two are equal.
     */
    static int currenttabpos = 1;
    Context context;
    /**
     * getsonglist reads this by JSON song index. It needs at least as many entries as the asset
     * has songs, otherwise get throws and initView logs the exception.
     */
    static List<Object> lyricslist = new ArrayList<>();
    int[] songlist = {R.raw.jingle, R.raw.we_wish, R.raw.tree, R.raw.o_come, R.raw.slint_night, R.raw.twele_day, R.raw.deck_the_halls_original, R.raw.go_tell_it_on_the_mountain, R.raw.go_tell_mountain_instrumental, R.raw.i_heard_the_bells, R.raw.the_first_noel};
    String[] Title;
    String cat;
    static SongModel songModel;
    static boolean isPaused;
    /**
     * Spacing of ad rows in arraySong. The loop in getsonglist shows the positions that result.
     */
    final static int ITEMS_PER_AD = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout into the frame_nav container inherited from BaseActivity instead of
        // calling setContentView.
        getLayoutInflater().inflate(R.layout.activity_song_list, frame_nav);
        context = this;

        Title = new String[11];
        Title[0] = getResources().getString(R.string.song1);
        Title[1] = getResources().getString(R.string.song2);
        Title[2] = getResources().getString(R.string.song3);
        Title[3] = getResources().getString(R.string.song4);
        Title[4] = getResources().getString(R.string.song5);
        Title[5] = getResources().getString(R.string.song6);
        Title[6] = getResources().getString(R.string.song7);
        Title[7] = getResources().getString(R.string.song8);
        Title[8] = getResources().getString(R.string.song9);
        Title[9] = getResources().getString(R.string.song10);
        Title[10] = getResources().getString(R.string.song11);
        bday_song = new String[]{getResources().getString(R.string.chalisa1), getResources().getString(R.string.chalisa2), getResources().getString(R.string.chalisa3), getResources().getString(R.string.chalisa4), getResources().getString(R.string.chalisa5), getResources().getString(R.string.chalisa6),
                getResources().getString(R.string.chalisa7), getResources().getString(R.string.chalisa8), getResources().getString(R.string.chalisa8), getResources().getString(R.string.chalisa10), getResources().getString(R.string.chalisa11)
                };
        // Appends each lyric so that entry i lines up with JSON song i in getsonglist.
        for (int i = 0; i < bday_song.length; i++) {
            lyricslist.add(bday_song[i]);
        }
        cd = new ConnectionDetector(this);
        // When the pending ad name is the Facebook interstitial, that ad is shown on arrival. The
        // name is then overwritten, so this branch does not run again on the next onCreate.
        if (advertise_constants.adname.equalsIgnoreCase(advertise_constants.Fb_Inter)) {
            Intertial_44.FbInterstitialAd.show();
            advertise_constants.adname = "b";
        }
        activity = this;
        initView();
        Addbind();
    }

    /**
     * Places a banner in BannerContainer, passing Clicks.song_list_banner to Banner_11 through the
     * shared All_Banner_Data field.
     */
    private void Addbind() {
        RelativeLayout rl_ads = findViewById(R.id.BannerContainer);
        All_Banner_Data.ads_count_BANNER = Clicks.song_list_banner;
        new Banner_11(0, this, rl_ads, All_Banner_Data.ads_count_BANNER);

    }

    /**
     * Copies the player position in milliseconds to both seek bars and both time labels, then
     * posts runnable again after 500 ms, so the method repeats until the callback is removed. An
     * exception from any step is printed, and the repost is skipped, which ends the loop.
     */
    public static void updateSeekBar() {
        try {
            SongPlayActivity.seekBar.setProgress(mp.getCurrentPosition());
            SongPlayActivity.tvCurrent.setText(milliSecondsToTimer(mp.getCurrentPosition()));
            miniSeekBar.setProgress(mp.getCurrentPosition());
            tvMiniCurrent.setText(milliSecondsToTimer(mp.getCurrentPosition()));
            seeHandler.postDelayed(runnable, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static so that the static updateSeekBar can repost it. onDestroy removes it from seeHandler.
     */
    static Runnable runnable = new Runnable() {
        @Override
        public void run() {
            updateSeekBar();
        }
    };

    /**
     * getsonglist handles its own JSONException. Any other exception it throws, such as an index
     * past the end of lyricslist, is logged here so that onCreate still finishes.
     */
    private void initView() {
        setup_UI();
        cat = "hindi";
        try {
            getsonglist();

            Log.e("SongAdapter", "setup_UI:1111111111 " + arraySong.size());

        } catch (Exception e) {
            Log.e("EXCEPTIOM", "onCreate: " + e.getMessage());
        }
    }

    /**
     * Binds views and click listeners and creates the player. It must run before getsonglist,
     * because that method sets the adapter on recyclerview.
     */
    private void setup_UI() {
        recyclerview = findViewById(R.id.recycler);

        rlMiniPlayer = findViewById(R.id.rlMiniPlayer);
        miniSeekBar = findViewById(R.id.miniSeekBar);
        tvMiniCurrent = findViewById(R.id.tvMiniCurrent);
        tvMiniTitle = findViewById(R.id.tvMiniTitle);
        ivMiniNext = findViewById(R.id.ivMiniNext);
        ivMiniPrev = findViewById(R.id.ivMiniPrev);
        ivMiniPlayPause = findViewById(R.id.ivMiniPlayPause);
        tvMiniTotal = findViewById(R.id.tvMiniTotal);
        tvMiniCat = findViewById(R.id.tvMiniCat);

        ivMiniPrev.setOnClickListener(this);
        ivMiniNext.setOnClickListener(this);
        ivMiniPlayPause.setOnClickListener(this);
        rlMiniPlayer.setOnClickListener(this);

        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        // mp is static, so this releases and replaces any player that a previous instance of this
        // activity left in the field.
        if (mp != null) {
            mp.release();
        }
        mp = new MediaPlayer();
        // The new player has no song yet, so no row is current.
        oldtabpos = 0;

    }

    @Override
    public void onBackPressed() {
        // Back does not finish this screen. It opens DialogActivity instead, and onResume finishes
        // the screen if either Datas back flag is set on return.
        startActivity(new Intent(this, DialogActivity.class));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each flag is reset before finishing, so it acts only once.
        if (Datas.is_from_dialog_back) {
            Datas.is_from_dialog_back = false;

            AppRater.dismiss();
            finish();
        }
        if (Datas.is_from_back) {
            Datas.is_from_back = false;

            AppRater.dismiss();
            finish();
        }
        // Runs on every resume, including when finish() was just called above.
        AppRater.app_launched(this, getResources().getDrawable(R.mipmap.ic_launcher), getResources().getString(R.string.app_name));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The seek-bar ticks reschedule themselves, so they are removed with this screen.
        seeHandler.removeCallbacks(runnable);
    }

    /**
     * Rebuilds arraySong from the offlinesong.json asset. The asset must hold a top-level "song"
     * array whose items have songName and songUrl, and Player later uses songUrl as a raw resource
     * name. A JSONException stops parsing at the failing item: the songs added before it stay in
     * arraySong, but no adapter is set.
     */
    public void getsonglist( ) {
        // Only arraySong is cleared, so a second call does not duplicate its rows.
        arraySong.clear();
        Log.e("TAGGETSONG", "getsonglist: " + cat);
        String response = loadJSONFromAsset();
        Log.e("LOadJSON", response + ":");

        try {
            JSONObject jsobj = new JSONObject(response);
            JSONArray jsonArray = jsobj.getJSONArray("song");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Log.e("Details-->", jsonObject.getString("songName"));

                String name = jsonObject.getString("songName");
                String url = jsonObject.getString("songUrl");

                SongModel songModel = new SongModel();
                songModel.setName(name);
                songModel.setUrl(url);
                Log.e("mvideoUrl", url + "::");
                // The id is the JSON index. It differs from the row's position in arraySong once
                // ad rows are inserted.
                songModel.setId(i);
                // Lyrics are matched by the same JSON index i.
                songModel.setLyrics(lyricslist.get(i).toString());
                arraySong.add(songModel);
                arraySong1.add(new SongModel1(i, songModel));
            }

            // Placeholder rows that the adapter renders as native ads
            for (int i = 0; i <= arraySong.size(); i += ITEMS_PER_AD) {
                View adPlaceholder = new View(this);
                // Position 0 is skipped, so the list never starts with an ad. Each insert grows
                // the list that the loop bound reads. With 11 songs, ads land at 5 (size 12) and
                // at 10 (size 13), then i=15 exceeds 13 and the loop ends, leaving songs at 0-4,
                // 6-9 and 11-12.
                if (i != 0) {
                    arraySong.add(i, adPlaceholder);
                }
            }

            songAdapter = new download_adapter(arraySong, this, new AdapterCallback1() {
                @Override
                public void onItemClicked(SongModel songModel1) {
                    // Stores the chosen song in static fields before SongPlayActivity is started;
                    // constant.cat is set to the empty string.
                    songModel = songModel1;
                    constant.name = songModel1.getName();
                    constant.cat = "";

                    constant.url = songModel1.getUrl();

                    AppRater.goes();
                    All_Banner_Data.ads_count_Inter = Clicks.inter_songlist;

                    // Online, the start goes through Intertial_44.AdShowQue with
                    // SongPlayActivity.class as the target. Offline, the activity is started
                    // directly, and only if the intent resolves.
                    if (cd.isConnectingToInternet()) {
                        Intertial_44.AdShowQue(0, activity, activity, SongPlayActivity.class, "", All_Banner_Data.ads_count_Inter);
                    } else {
                        Intent in = new Intent(activity, SongPlayActivity.class);
                        if (in.resolveActivity(activity.getPackageManager()) != null) {
                            startActivity(in);
                        }

                    }

                }
            });

            Log.e("SongAdapter", "setup_UI: " + arraySong.size());

            recyclerview.setAdapter(songAdapter);

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("Exceptionnn", e.getMessage() + ":");
        }


    }



    /**
     * Reads the whole asset with one read sized by available() and decodes it as UTF-8. Returns
     * null on IOException.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("offlinesong.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlMiniPlayer:
                // The cast requires that the entry at currentsong be a SongModel, not an ad
                // placeholder.
                songModel = (SongModel) songAdapter.list.get(currentsong);
                constant.name = songModel.getName();
                startActivity(new Intent(this, SongPlayActivity.class));
                break;
            case R.id.ivMiniPrev:
                try {
                    // currentsong and pos are indices into arraySong, which also holds the ad
                    // placeholder Views. A step that lands on an ad row goes one further.
                    int prev = currentsong - 1;
                    // With ads at 5 and 10, currentsong 6 gives prev 5, an ad, so prev becomes 4.
                    // When prev is 0 the check is skipped, since row 0 is never an ad.
                    if (prev > 0 && !(arraySong.get(prev) instanceof SongModel)) {
                        prev -= 1;
                    }
                    // At currentsong 0 there is no earlier song, so only a toast is shown.
                    if (currentsong > 0) {
                        // The old player is stopped and released and an idle one created, because
                        // Player calls setDataSource, which a MediaPlayer accepts only in the idle
                        // state.
                        mp.stop();
                        mp.release();
                        mp = new MediaPlayer();
                        songAdapter.notifyDataSetChanged();
                        // Player prepares in the background. The name, title and indices below are
                        // set before it finishes.
                        new SongListActivity1.Player().execute(((SongModel) arraySong.get(prev)).getUrl());
                        name = ((SongModel) arraySong.get(prev)).getName();
                        constant.name = name;
                        tvMiniTitle.setText(((SongModel) arraySong.get(prev)).getName());

                        // pos drives the row highlight in onBindViewHolder, and currentsong is the
                        // starting point of the next previous/next step. Both are arraySong
                        // indices.
                        pos = prev;
                        currentsong = prev;
                    } else {
                        Toast.makeText(this, "This is First song", Toast.LENGTH_SHORT).show();
                    }
                } catch (IllegalStateException ae) {
                    ae.printStackTrace();
                }
                break;
            case R.id.ivMiniPlayPause:
                try {
                    // Toggles according to mp.isPlaying(). isPaused records which way the toggle
                    // went.
                    if (mp.isPlaying()) {
                        mp.pause();
                        isPaused = true;
                        SongPlayActivity.ivPlayPause.setImageResource(R.drawable.ic_play);

                        ivMiniPlayPause.setImageResource(R.drawable.ic_play);
                    } else {
                        mp.start();
                        isPaused = false;
                        SongPlayActivity.ivPlayPause.setImageResource(R.drawable.ic_pause);

                        ivMiniPlayPause.setImageResource(R.drawable.ic_pause);
                    }
                    songAdapter.notifyDataSetChanged();
                } catch (Exception ae) {
                    ae.printStackTrace();
                }
                break;

            case R.id.ivMiniNext:
                try {
                    // Next is allowed only while another song follows currentsong. A step that
                    // lands on an ad row goes one further.
                    int next = currentsong + 1;
                    // With ads at 5 and 10, currentsong 4 gives next 5, an ad, so next becomes 6.
                    // At the last song, 12 with size 13, next is 13 and the size check below shows
                    // the toast.
                    if (next < arraySong.size() && !(arraySong.get(next) instanceof SongModel)) {
                        next += 1;
                    }
                    // This check also covers a trailing ad row. With 5 songs an ad is appended at
                    // 5, so from song 4 next becomes 6, which equals the size.
                    if (arraySong.size() > next) {
                        mp.stop();
                        mp.release();
                        mp = new MediaPlayer();

                        songAdapter.notifyDataSetChanged();
                        new SongListActivity1.Player().execute(((SongModel) arraySong.get(next)).getUrl());
                        name = ((SongModel) arraySong.get(next)).getName();
                        constant.name = name;

                        tvMiniTitle.setText(((SongModel) arraySong.get(next)).getName());
                        pos = next;
                        currentsong = next;
                    } else {
                        Toast.makeText(this, "This is Last song", Toast.LENGTH_SHORT).show();
                    }
                } catch (IllegalStateException ae) {
                    ae.printStackTrace();
                }
                break;

        }
    }

    /**
     * Prepares mp for the raw resource named by its single argument, then starts it. Previous and
     * next stay disabled until onPostExecute, so another step cannot replace mp while it is being
     * prepared.
     */
    public class Player extends AsyncTask<String, Void, Boolean> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();

            MyProgressDialog.show(SongListActivity1.this, getResources().getString(R.string.preparing_song), getResources().getString(R.string.please_wait));

            ivMiniNext.setEnabled(false);
            ivMiniPrev.setEnabled(false);

        }

        @Override
        public Boolean doInBackground(String... params) {
            Boolean prepared;
            try {
                // Builds an android.resource URI from the package name and the raw resource name,
                // so songUrl values must be raw resource names.
                Uri uri = Uri.parse("android.resource://" + getPackageName() + "/raw/" + params[0]);
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mp.setDataSource(context, uri);
                // Looping repeats the same song. Nothing here advances to the next song when one
                // ends.
                mp.setLooping(true);
                // prepare is synchronous, which is why it runs in doInBackground and not on the UI
                // thread.
                mp.prepare();
                prepared = true;
            } catch (IllegalArgumentException e) {
                Log.d("IllegarArgument", e.getMessage());
                prepared = false;
                e.printStackTrace();
            } catch (SecurityException e) {
                prepared = false;
                e.printStackTrace();
            } catch (IllegalStateException e) {
                prepared = false;
                e.printStackTrace();
            } catch (IOException e) {
                prepared = false;
                e.printStackTrace();
            }
            return prepared;
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);

            // Dismissed first, so the dialog closes even if a step below throws.
            MyProgressDialog.dismiss();
            try {
                mp.start();
                ivMiniNext.setEnabled(true);
                ivMiniPrev.setEnabled(true);
                // Both seek bars work in milliseconds, matching getDuration and the
                // getCurrentPosition values that updateSeekBar writes.
                miniSeekBar.setMax(mp.getDuration());
                tvMiniTotal.setText(milliSecondsToTimer(mp.getDuration()));
                ivMiniPlayPause.setImageResource(R.drawable.ic_pause);
                SongPlayActivity.ivPlayPause.setImageResource(R.drawable.ic_pause);
                SongPlayActivity.seekBar.setMax(mp.getDuration());
                // While the user drags, the progress is only stored; the seek happens once when
                // the touch ends. The setProgress calls from updateSeekBar also update pro1, but
                // no seek follows them.
                miniSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                        pro1 = progress;
                    }

                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    public void onStopTrackingTouch(SeekBar seekBar) {
                        mp.seekTo(pro1);

                    }
                });

                // Same pattern for the full player's seek bar, using pro instead of pro1.
                SongPlayActivity.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                        pro = progress;
                    }

                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    public void onStopTrackingTouch(SeekBar seekBar) {
                        mp.seekTo(pro);

                    }
                });


                // Starts the refresh loop that keeps both seek bars and time labels moving.
                updateSeekBar();
            } catch (Exception e) {
                Log.e("Exception", "onPostExecute: " + e.getMessage());
            }
            // Re-binds the rows so that the highlight follows pos.
            songAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Formats as [h:]m:ss, with seconds zero-padded and minutes not. For 3,725,000 ms: hours 1,
     * remainder 125,000, minutes 2, seconds 5, giving "1:2:05". 65,000 ms gives "1:05".
     */
    public static String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";
        String minutesString = "";
        String hoursString = "";

        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int seconds = (int) (milliseconds % (1000 * 60 * 60));
        int minutes = seconds / (1000 * 60);
        seconds = seconds % (1000 * 60);
        seconds = seconds / 1000;
        if (hours > 0) {
            hoursString = hours + ":";
        }
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }
        minutesString = "" + minutes;
        // add hours if there
        finalTimerString = hoursString + minutesString + ":" + secondsString;
        return finalTimerString;
    }

    /**
     * Index of the highlighted row in arraySong, set by previous/next.
     */
    static int pos;
    static Handler seeHandler = new Handler();
    /**
     * currentsong starts at 0, the first song row, and the mini-player click and previous/next all
     * read it.
     */
    static int oldtabpos = 0, currentsong = 0;
    /**
     * Last progress reported by each seek bar, passed to seekTo when a drag ends.
     */
    static int pro;
    public static int pro1;


    /**
     * Renders arraySong: SongModel entries become title rows and any other entry becomes an ad
     * row.
     */
    public class download_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        AdapterCallback1 callback;
        List<Object> list;
        String catgry = "";
        /**
         * Overwritten on every song bind, so it refers only to the most recently bound holder.
         */
        MyViewHolder myViewHolder;
        Context context;
        static final int View_type_adv = 0;
        static final int View_type_normal = 1;

        public download_adapter(ArrayList<Object> list, Context context, AdapterCallback1 callback) {
            this.context = context;
            this.list = list;
            this.callback = callback;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any type other than normal inflates the ad layout.
            if (viewType != View_type_normal) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adver_design_rv, parent, false);

                return new Adv_viewHolder(view);


            }

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.song_list_design, parent, false);
            return new MyViewHolder(view);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            if (getItemViewType(position) != View_type_normal) {

                final Adv_viewHolder adv_viewHolder = (Adv_viewHolder) holder;

                // The shared native-ad counter rises on every ad bind, including re-binds from
                // notifyDataSetChanged and from scrolling.
                All_Banner_Data.ads_count_native_banner += 1;
                new Native_banner_1(0, (AppCompatActivity) context, adv_viewHolder.rl_ad, All_Banner_Data.ads_count_native_banner);

            } else {

                myViewHolder = (MyViewHolder) holder;
                SongModel songModel = (SongModel) list.get(position);
                myViewHolder.tvTitle.setText(songModel.getName());
                Log.e("SONGADAPER", "onBindViewHolder: " + songModel.getName());

                // Rows are grey unless oldtabpos equals currenttabpos. Only in that case does the
                // row at pos get the highlight colour.
                if (oldtabpos != currenttabpos) {
                    Log.e("POSSS", pos + "\t\t" + position);
                    myViewHolder.tvTitle.setTextColor(getResources().getColor(R.color.lightgrey));
                    myViewHolder.tvDuration.setTextColor(getResources().getColor(R.color.lightgrey));
                } else {
                    if (position == pos) {
                        Log.e("POSSS1111", pos + "\t\t" + position);
                        myViewHolder.tvTitle.setTextColor(getResources().getColor(R.color.tool_bar_dark));
                        myViewHolder.tvDuration.setTextColor(getResources().getColor(R.color.tool_bar_dark));
                    } else {
                        Log.e("POSSS2222", pos + "\t\t" + position);
                        myViewHolder.tvTitle.setTextColor(getResources().getColor(R.color.lightgrey));
                        myViewHolder.tvDuration.setTextColor(getResources().getColor(R.color.lightgrey));
                    }
                }
            }
        }

        @Override
        public int getItemViewType(final int position) {
            // The type follows the runtime class of the entry, so the placeholder Views inserted
            // in getsonglist become ad rows.
            if (list.get(position) instanceof SongModel) {
                return View_type_normal;
            } else {
                return View_type_adv;
            }

        }


        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Holds the container that Native_banner_1 fills with an ad.
         */
        class Adv_viewHolder extends RecyclerView.ViewHolder {
            final RelativeLayout rl_ad;

            public Adv_viewHolder(View itemView) {
                super(itemView);
                rl_ad = itemView.findViewById(R.id.rl_ad);
            }
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rlMain;
            TextView tvTitle, tvDuration;

            public MyViewHolder(View itemView) {
                super(itemView);
                rlMain = itemView.findViewById(R.id.rlMain);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvDuration = itemView.findViewById(R.id.tvDuration);
                // The listener is set once per holder and reads the holder's position at click
                // time, so it still points to the right row after the holder is reused.
                rlMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        callback.onItemClicked((SongModel) list.get(getPosition()));

                    }
                });

            }
        }

    }


}
