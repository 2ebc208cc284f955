// Stand-in for the ad library com.example.app_advertise (an ad service, not rebuilt here):
// the flags that the exit prompt leaves for the screen it closes over.
package com.example.app_advertise.AddUtils_1;

public class Datas {
    public static boolean is_from_dialog_back, is_from_back;
}
