package com.lanletec.stock.manager.appBase;

import android.app.Application;
import android.content.Context;

/**
 * The application named in the manifest. It keeps itself in a static field so that code with no
 * context of its own (preferences, models, export) can reach the application context.
 */
public class MyApp extends Application {
    private static MyApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }
}
