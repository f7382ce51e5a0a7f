// Stand-in for FlutterBoost's container activity (FlutterBoost is a Flutter plugin, not on the
// registries here): a FlutterActivity on the shared engine, its page named by the intent.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class FlutterBoostActivity extends FlutterActivity {
    private static final String URL = "url", UNIQUE_ID = "unique_id", URL_PARAM = "url_param",
            DESTROY_ENGINE = "destroy_engine_with_activity";

    public String getUrl() {
        return getIntent().getStringExtra(URL);
    }

    public String getUniqueId() {
        return getIntent().getStringExtra(UNIQUE_ID);
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getUrlParameters() {
        return (Map<String, Object>) getIntent().getSerializableExtra(URL_PARAM);
    }

    @Override
    public String getInitialRoute() {
        return getUrl();
    }

    @Override
    public FlutterEngine getFlutterEngine() {
        return FlutterBoost.instance().getEngine();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getIntent().getBooleanExtra(DESTROY_ENGINE, false)) getFlutterEngine().destroy();
    }

    public static class CachedEngineIntentBuilder {
        private final Class<? extends Activity> activityClass;
        private final Intent intent = new Intent();

        public CachedEngineIntentBuilder(Class<? extends Activity> activityClass) {
            this.activityClass = activityClass;
        }

        public CachedEngineIntentBuilder destroyEngineWithActivity(boolean destroyEngine) {
            intent.putExtra(DESTROY_ENGINE, destroyEngine);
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
            intent.putExtra(URL_PARAM, (Serializable) new HashMap<>(params));
            return this;
        }

        public Intent build(Context context) {
            return intent.setClass(context, activityClass);
        }
    }
}
