package com.norrivio.bankdetails.application;

/**
 * Shared constants. The fields are static but not final, so any code can reassign them while the
 * app runs.
 */
public class AppConstants {
    /**
     * A public static int represents FLAG is enabled
     */
    public static int ENABLED_FLAG = 1;

    /**
     * A public static int represents FLAG is disabled
     */
    public static int DISABLED_FLAG = 0;

    public static String fontFileName = "Ubuntu-R.ttf";

    /**
     * A public static String represents Intent key for storing model as parcelable
     */
    public static String parcelableIntentKey = "intent.model.parceable";

}
