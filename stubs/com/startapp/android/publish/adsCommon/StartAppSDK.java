/*
 * Stand-in for the StartApp ad SDK, which is an ad service and not served here: it only logs what
 * it was asked and shows nothing.
 */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the SDK's start-up.
 */
public class StartAppSDK {

    /**
     * Logs the start-up that an activity asked for.
     *
     * @param activity      the screen that starts the SDK
     * @param appId         the app's ad account id
     * @param returnAdsOn   whether ads show when the app is resumed
     */
    public static void init(Activity activity, String appId, boolean returnAdsOn) {
        Log.i("StartAppSDK", "init " + activity.getClass().getSimpleName() + " " + appId + " " + returnAdsOn);
    }
}
