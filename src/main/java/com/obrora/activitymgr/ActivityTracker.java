/*
 * Keeps a list of the app's activities from creation to destruction by registering one shared
 * instance, reached through get(), as the application's lifecycle listener. Nothing is recorded
 * until beginTrackingIfPossible has run. Only the created and destroyed callbacks touch the list;
 * the others do nothing.
 */
package com.obrora.activitymgr;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Keeps the app's live activities. */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker instance = new ActivityTracker();
    private final List<Activity> activities = new ArrayList<>();
    private Application application;

    public static ActivityTracker get() {
        return instance;
    }

    public void beginTrackingIfPossible(Application application) {
        // Registering only when the application changes keeps a repeated call from adding the
        // listener twice, which would record each activity twice.
        if (this.application != application) {
            this.application = application;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
