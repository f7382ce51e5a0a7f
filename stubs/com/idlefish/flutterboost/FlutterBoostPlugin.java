// Stand-in for FlutterBoost's plugin (FlutterBoost is a Flutter plugin, not on the registries here):
// what the Dart side's page stack does that reaches the native side.
package com.idlefish.flutterboost;

import android.app.Activity;

import java.util.Map;

public class FlutterBoostPlugin {
    private final FlutterBoostDelegate delegate;

    FlutterBoostPlugin(FlutterBoostDelegate delegate) {
        this.delegate = delegate;
    }

    /** Back pops the last Dart page of the front container, which closes the container. */
    public void onBackPressed() {
        Activity front = FlutterBoost.instance().currentActivity();
        if (front != null) front.finish();
    }

    /** The Dart side's push of a Flutter route that opens in a new container. */
    public void pushRoute(String pageName, String uniqueId, Map<String, Object> arguments, boolean opaque) {
        delegate.pushFlutterRoute(new FlutterBoostRouteOptions.Builder().pageName(pageName)
                .uniqueId(uniqueId).arguments(arguments).opaque(opaque).build());
    }
}
