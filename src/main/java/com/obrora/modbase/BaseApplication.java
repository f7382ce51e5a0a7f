/*
 * Application base reachable through getInstance(), which gives null until onCreate has run;
 * subclasses put start-up work in onCreateUnique.
 */
package com.obrora.modbase;

import android.app.Application;

public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the hook runs, so onCreateUnique can already use getInstance().
        instance = this;
        // Other processes of the app skip the one-time set-up.
        if (getPackageName().equals(getProcessName())) {
            onCreateUnique();
        }
    }

    protected void onCreateUnique() {
    }
}
