// Stand-in for the ad library com.example.app_advertise (an ad service, not rebuilt here):
// the interstitial queue shows no ad and opens the target screen at once.
package com.example.app_advertise.AddUtils_1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Intertial_44 {
    public static final InterstitialAd FbInterstitialAd = new InterstitialAd();

    public static void AdShowQue(int index, Context context, Activity activity, Class<?> target, String extra, int count) {
        activity.startActivity(new Intent(context, target));
    }

    public static class InterstitialAd {
        public void show() {
        }
    }
}
