/*
 * Turns FlutterBoost requests to open a Flutter page into activity launches: pushFlutterRoute
 * picks the host activity from the route options and starts it from FlutterBoost's current
 * activity.
 */
package com.obrora.filetransfer;

import android.app.Activity;
import android.content.Intent;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.obrora.modbase.BaseLog;

public class MyFlutterBoostDelegate implements FlutterBoostDelegate {
    static final String TAG = MyFlutterBoostDelegate.class.getSimpleName();
    @Override
    public void pushNativeRoute(FlutterBoostRouteOptions options) {
    }

    @Override

    public void pushFlutterRoute(FlutterBoostRouteOptions options) {

        Class<? extends Activity> activityClass;
        // Opaque pages use BaseFlutterActivity and the others use its transparent subclass. A
        // "mainActivity" argument overrides both with MainActivity; only the key's presence is
        // checked, so even a false value selects it.
        if (options.opaque()) {
            activityClass = BaseFlutterActivity.class;
        } else {
            activityClass = TransparencyPageActivity.class;
        }
        if (options.arguments().containsKey("mainActivity")) {
            activityClass = MainActivity.class;
        }
        // Builds on FlutterBoost's cached engine and keeps that engine alive when this activity is
        // destroyed.
        Intent intent = new FlutterBoostActivity
                .CachedEngineIntentBuilder(activityClass)
                .destroyEngineWithActivity(false)
                .uniqueId(options.uniqueId())
                .url(options.pageName())
                .urlParams(options.arguments())
                .build(FlutterBoost.instance().currentActivity());
        // A "newTask" argument starts the page in a new task, and NO_HISTORY keeps it off the back
        // stack once the user leaves it.
        if (options.arguments().containsKey("newTask")) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            FlutterBoost.instance().currentActivity().startActivity(intent);
            BaseLog.de(TAG, "start newTask activity");
        } else {
            BaseLog.de("start activity");
            FlutterBoost.instance().currentActivity().startActivity(intent);
        }
    }
}
