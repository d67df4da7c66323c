/*
 * Publishes the Application as a static Context; getContext returns null until onCreate has run.
 */
package com.jereibaselibrary.application;

import android.app.Application;
import android.content.Context;

public class JrApp extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
