package com.norrivio.bankdetails.application;

import com.brimedor.base.BaseApplication;

public class app extends BaseApplication {

    /**
     *
     * Will provide Application's instance or context
     */
    public static app instance2;

    /**
     *
     * Application level initialization code here
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Set only after super.onCreate(), so instance2 stays null until the application object
        // has been created.
        instance2 = this;
    }
}
