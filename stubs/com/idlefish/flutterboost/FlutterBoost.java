// Stand-in for FlutterBoost's entry point; FlutterBoost is not served here. One shared engine,
// the activity in front, and routing through the delegate.
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoost implements Application.ActivityLifecycleCallbacks {
    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    private static final FlutterBoost INSTANCE = new FlutterBoost();
    private FlutterEngine engine;
    private FlutterBoostDelegate delegate;
    private Activity current;

    public static FlutterBoost instance() { return INSTANCE; }
    public FlutterEngine getEngine() { return engine; }
    public Activity currentActivity() { return current; }
    public void open(FlutterBoostRouteOptions options) { delegate.pushFlutterRoute(options); }

    public FlutterBoostPlugin getPlugin() {
        return (FlutterBoostPlugin) engine.getPlugins().get(FlutterBoostPlugin.class);
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        this.delegate = delegate;
        // Each setup here makes a new bare engine that runs no Dart code; FlutterBoost reuses a
        // cached engine and starts the Dart entry point.
        engine = new FlutterEngine();
        engine.getPlugins().put(FlutterBoostPlugin.class, new FlutterBoostPlugin());
        application.registerActivityLifecycleCallbacks(this);
        callback.onStart(engine);
    }

    @Override public void onActivityCreated(Activity activity, Bundle state) { current = activity; }
    @Override public void onActivityResumed(Activity activity) { current = activity; }
    @Override public void onActivityDestroyed(Activity activity) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
}
