/*
 * Each getInstance call wraps the given context in a new Tracker, so no instance is shared, and no
 * method shown here reads the context it keeps.
 */
package com.brimedor.analytics;

import android.content.Context;

/**
 * A screen's tracker, keeping the context that it reports for.
 */
public class Tracker {
    private final Context context;

    private Tracker(Context context) {
        this.context = context;
    }

    /**
     * @param context the context to keep; nothing is called on it here, since a screen asks
     *                before it has a base context
     * @return a tracker for that context
     */
    public static Tracker getInstance(Context context) {
        return new Tracker(context);
    }
}
