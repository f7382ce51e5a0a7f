// Stand-in for FlutterBoost's container activity; FlutterBoost is not served here. A container on
// the shared engine; as the renderer's stand-in it shows its page name on the mode's background.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.android.FlutterActivityLaunchConfigs;
import io.flutter.embedding.engine.FlutterEngine;

import java.util.HashMap;
import java.util.Map;

public class FlutterBoostActivity extends FlutterActivity {
    private static final String URL = "url", UNIQUE_ID = "unique_id", URL_PARAM = "url_param",
            DESTROY_ENGINE = "destroy_engine_with_activity";

    public String getUrl() { return getIntent().getStringExtra(URL); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This stub shows only a text view with the page name, white when opaque and transparent
        // otherwise; FlutterBoost's container shows the Flutter page the engine renders.
        TextView page = new TextView(this);
        page.setText(getUrl());
        page.setBackgroundColor(getBackgroundMode() == FlutterActivityLaunchConfigs.BackgroundMode.opaque
                ? Color.WHITE : Color.TRANSPARENT);
        setContentView(page);
        configureFlutterEngine(FlutterBoost.instance().getEngine());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FlutterEngine engine = FlutterBoost.instance().getEngine();
        cleanUpFlutterEngine(engine);
        if (getIntent().getBooleanExtra(DESTROY_ENGINE, false)) engine.destroy();
    }

    public static class CachedEngineIntentBuilder {
        private final Class<? extends Activity> activityClass;
        private final Intent intent = new Intent();

        public CachedEngineIntentBuilder(Class<? extends Activity> activityClass) { this.activityClass = activityClass; }
        public Intent build(Context context) { return intent.setClass(context, activityClass); }

        public CachedEngineIntentBuilder destroyEngineWithActivity(boolean destroy) {
            intent.putExtra(DESTROY_ENGINE, destroy);
            return this;
        }

        public CachedEngineIntentBuilder uniqueId(String uniqueId) {
            intent.putExtra(UNIQUE_ID, uniqueId);
            return this;
        }

        public CachedEngineIntentBuilder url(String url) {
            intent.putExtra(URL, url);
            return this;
        }

        public CachedEngineIntentBuilder urlParams(Map<String, Object> params) {
            intent.putExtra(URL_PARAM, new HashMap<>(params));
            return this;
        }
    }
}
