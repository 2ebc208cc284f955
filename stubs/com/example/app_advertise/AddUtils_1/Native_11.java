// Stand-in for the ad library com.example.app_advertise (an ad service, not rebuilt here):
// a native ad that fills no ad.
package com.example.app_advertise.AddUtils_1;

import android.app.Activity;
import android.view.ViewGroup;

public class Native_11 {
    public Native_11(int index, Activity activity, ViewGroup container, ViewGroup frame, int count, boolean large) {
    }
}
