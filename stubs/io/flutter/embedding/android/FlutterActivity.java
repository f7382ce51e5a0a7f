// Stand-in for Flutter's FlutterActivity (Flutter's engine is not on the registries here): as the
// renderer's stand-in it shows its page name as plain text, on a background set by the mode.
package io.flutter.embedding.android;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView page = new TextView(this);
        page.setText(getInitialRoute());
        page.setBackgroundColor(getBackgroundMode() == FlutterActivityLaunchConfigs.BackgroundMode.opaque
                ? Color.WHITE : Color.TRANSPARENT);
        setContentView(page);
        configureFlutterEngine(getFlutterEngine());
    }

    @Override
    protected void onDestroy() {
        cleanUpFlutterEngine(getFlutterEngine());
        super.onDestroy();
    }

    public Activity getActivity() {
        return this;
    }

    public FlutterEngine getFlutterEngine() {
        return null;
    }

    public String getInitialRoute() {
        return "/";
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
    }

    protected FlutterActivityLaunchConfigs.BackgroundMode getBackgroundMode() {
        return FlutterActivityLaunchConfigs.BackgroundMode.opaque;
    }
}
