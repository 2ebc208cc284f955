// Stand-in for the ad library com.example.app_advertise (an ad service, not rebuilt here):
// the shared ad flags.
package com.example.app_advertise.AddUtils_1;

public class advertise_constants {
    public static final String Fb_Inter = "Fb_Inter";
    public static String adname = "";
    public static boolean is_activity_changed;
}
