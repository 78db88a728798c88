/*
 * Records the running Application and its application context in static fields when the
 * application is created.
 */
package com.brimedor.base;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {
    public static final String TAG = BaseApplication.class.getSimpleName();
    private static BaseApplication instance;
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set in onCreate, so both fields are null until the framework has created the
        // application.
        instance = this;
        appContext = getApplicationContext();
    }
}
