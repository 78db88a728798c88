/*
 * Stores the given activity in a final field, which no shown method reads.
 */
package com.brimedor.update;

import android.app.Activity;

/**
 * Keeps the activity that it helps.
 */
public class ContextHolder {
    private final Activity activity;

    /**
     * @param activity the activity to keep; nothing is called on it here
     */
    public ContextHolder(Activity activity) {
        this.activity = activity;
    }
}
