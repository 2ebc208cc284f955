// Stand-in for the ad library com.example.app_advertise (an ad service, not rebuilt here):
// a native banner that fills no ad.
package com.example.app_advertise.AddUtils_1;

import android.app.Activity;
import android.view.ViewGroup;

public class Native_banner_1 {
    public Native_banner_1(int index, Activity activity, ViewGroup container, int count) {
    }
}
