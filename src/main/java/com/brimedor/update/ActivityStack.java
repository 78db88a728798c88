/*
 * getInstance is synchronized so that two first callers can't each create a stack. The list
 * operations are not synchronized, so callers must keep to one thread, such as the main thread
 * where activity callbacks run.
 */
package com.brimedor.update;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are alive: each adds itself when created and removes itself when destroyed.
 */
public class ActivityStack {
    private static ActivityStack instance;
    private final List<Activity> activities = new ArrayList<>();

    /**
     * @return the one stack of the process
     */
    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * @param activity an activity that has just been created
     */
    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * @param activity an activity that is being destroyed
     */
    public void removeActivity(Activity activity) {
        // Only the first equal entry is removed, so an activity added twice stays in the list
        // once.
        activities.remove(activity);
    }
}
