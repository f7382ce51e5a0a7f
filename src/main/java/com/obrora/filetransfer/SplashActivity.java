/*
 * Entry screen that opens the Flutter "mainPage" through FlutterBoost and finishes itself at once.
 */
package com.obrora.filetransfer;

import android.content.Intent;
import android.os.Bundle;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.obrora.modbase.BaseActivity;

import java.util.HashMap;

public class SplashActivity extends BaseActivity {
    @Override
    protected int getLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launch only brought an existing task to the front, the splash just closes.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder()
                    .pageName("mainPage")
                    .arguments(new HashMap<String, Object>() {
                        {
                            // MyFlutterBoostDelegate checks only that this key is present and maps
                            // it to MainActivity.
                            put("mainActivity", true);
                        }
                    })
                    .build());
            // Finishing here keeps the splash screen off the back stack.
            finish();
        }
    }
}
