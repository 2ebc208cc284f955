/*
 * Shows a full-screen, portrait-only splash screen with a bottom banner ad and a native ad, and
 * offers one way forward to SongListActivity1. The skip button and the back key both call
 * callHome. When online, callHome passes the target screen to the Intertial_44 ad helper; when
 * offline, it starts the screen directly. In both cases callHome bumps AppRater's visit counter
 * and sets the shared advertise_constants.is_activity_changed flag. onResume reads that flag to
 * close this screen once the user comes back to it.
 */
package com.example.birthdaylyricoffline.Activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.example.app_advertise.AddUtils_1.All_Banner_Data;
import com.example.app_advertise.AddUtils_1.Banner_11;
import com.example.app_advertise.AddUtils_1.Clicks;
import com.example.app_advertise.AddUtils_1.ConnectionDetector;
import com.example.app_advertise.AddUtils_1.Intertial_44;
import com.example.app_advertise.AddUtils_1.Native_11;
import com.example.app_advertise.AddUtils_1.advertise_constants;
import com.example.birthdaylyricoffline.R;
import com.example.rate_lib.AppRater;

public class Splash_sc_ad extends AppCompatActivity {

    RelativeLayout rl_b_ad, rl_ad;
    LinearLayout.LayoutParams ll;
    Button btn_skip;
    ConnectionDetector cd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView; requesting it after the
        // content is added makes Android throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_sc_ad);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        cd = new ConnectionDetector(this);

        // Addbind runs before the field rl_b_ad is assigned further down, so it looks the
        // container up itself.
        Addbind();

        rl_ad = findViewById(R.id.rl_ad);

        btn_skip = findViewById(R.id.btn_skip);
        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callHome();
            }
        });
        rl_b_ad = findViewById(R.id.rl_b_ad);


        // The shared native-ad counter is set to the splash value before the helper is built, and
        // the same value is also passed in as an argument.
        All_Banner_Data.ads_count_native = Clicks.Splash_native;
        new Native_11(0, this, rl_ad, rl_ad, All_Banner_Data.ads_count_native, true);
    }

    private void Addbind() {

        // This local shadows the field of the same name, which is still null at this point in
        // onCreate.
        RelativeLayout rl_b_ad = findViewById(R.id.rl_b_ad);
        All_Banner_Data.ads_count_BANNER = Clicks.splash_banner;
        new Banner_11(0, this, rl_b_ad, All_Banner_Data.ads_count_BANNER);


    }

    public void callHome() {
        All_Banner_Data.ads_count_Inter = Clicks.Splash_inter;
        // Online, navigation is handed to the interstitial helper along with the target class;
        // offline, the intent is started here instead.
        if (cd.isConnectingToInternet()) {

            Intertial_44.AdShowQue(0, this, this,
                    SongListActivity1.class, "", All_Banner_Data.ads_count_Inter);
            // goes() raises AppRater's in-memory goesCount. Once it is 1 or more, app_launched
            // stops showing the prompt on every launch.
            AppRater.goes();
        } else {
            Intent intent = new Intent(this, SongListActivity1.class);
            // If no activity resolves for the intent, nothing is started, but the flag below is
            // still set.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
            AppRater.goes();
        }
        advertise_constants.is_activity_changed = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag set by callHome means the user has already moved on, so returning here closes
        // the splash and clears the flag for the next check.
        if (advertise_constants.is_activity_changed) {
            finish();
            advertise_constants.is_activity_changed = false;
        }
    }


    @Override
    public void onBackPressed() {
        // callHome opens the song list, so back acts like skip. The default back handling then
        // closes this screen, so the flag that callHome set is cleared here, not in onResume.
        callHome();
        super.onBackPressed();
        advertise_constants.is_activity_changed = false;
    }

}
