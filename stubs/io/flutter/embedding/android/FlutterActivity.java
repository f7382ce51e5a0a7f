// Stand-in for Flutter's FlutterActivity; Flutter's engine is not served here.
package io.flutter.embedding.android;

import android.app.Activity;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    public Activity getActivity() { return this; }
    public void configureFlutterEngine(FlutterEngine flutterEngine) {}
    public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {}

    /**
     * Always opaque here; Flutter reads the mode from the intent.
     */
    protected FlutterActivityLaunchConfigs.BackgroundMode getBackgroundMode() {
        return FlutterActivityLaunchConfigs.BackgroundMode.opaque;
    }
}
