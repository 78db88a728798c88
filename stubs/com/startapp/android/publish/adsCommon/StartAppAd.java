/*
 * Stand-in for the StartApp ad SDK, which is an ad service and not served here: it only logs what
 * it was asked and shows nothing.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the SDK's full-screen ads.
 */
public class StartAppAd {
    public static final String TAG = "StartAppAd";

    /**
     * Logs that an ad was asked for; none is shown.
     *
     * @param context the screen that asked
     */
    public static void showAd(Context context) {
        Log.i(TAG, "showAd " + context.getClass().getSimpleName());
    }

    /**
     * Logs the back hook, where the SDK would show an ad on leaving.
     *
     * @param context the screen that is being left
     */
    public static void onBackPressed(Context context) {
        Log.i(TAG, "onBackPressed " + context.getClass().getSimpleName());
    }
}
