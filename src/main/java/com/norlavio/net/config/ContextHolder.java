package com.norlavio.net.config;

import android.app.Application;
import android.content.Context;

/**
 * Application base class that keeps the application context for code that has none at hand.
 */
public class ContextHolder extends Application {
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
