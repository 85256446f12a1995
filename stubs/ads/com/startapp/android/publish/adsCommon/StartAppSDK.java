package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Stand-in for the StartApp ad SDK's entry point (the ad service is not rebuilt): it only keeps the
 * app id that AndroidLauncher gives it.
 */
public class StartAppSDK {
    static String appId;

    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }
}
