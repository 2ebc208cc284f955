// Stand-in for the ad library com.example.app_advertise (an ad service, not rebuilt here):
// the ad counters that the app sets before each ad call.
package com.example.app_advertise.AddUtils_1;

public class All_Banner_Data {
    public static int ads_count_native, ads_count_BANNER, ads_count_Inter, ads_count_native_banner;
}
