// Stand-in for the ad library com.example.app_advertise (an ad service, not rebuilt here):
// the counter values that the app copies into All_Banner_Data.
package com.example.app_advertise.AddUtils_1;

public class Clicks {
    public static int Splash_native, splash_banner, Splash_inter, song_list_banner, inter_songlist;
}
