package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the StartApp interstitial (the ad service is not rebuilt): it shows nothing, and an
 * ad that is asked for leaves one log line.
 */
public class StartAppAd {
    public static final String TAG = "StartAppAd";

    public StartAppAd(Context context) {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState) {
        Log.i(TAG, "splash ad asked for (app id " + StartAppSDK.appId + "), none shown");
    }

    public void showAd() {
        Log.i(TAG, "interstitial ad asked for, none shown");
    }
}
