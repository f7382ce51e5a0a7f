// Stand-in for FlutterBoost's plugin; FlutterBoost is not served here. What the Dart side's page
// stack does that reaches the native side.
package com.idlefish.flutterboost;

import java.util.Map;

public class FlutterBoostPlugin {
    /** Back pops the last Dart page of the front container, which closes the container. */
    public void onBackPressed() {
        FlutterBoost.instance().currentActivity().finish();
    }

    /** The Dart side's push of a Flutter route that opens in a new container. */
    public void pushRoute(String pageName, String uniqueId, Map<String, Object> arguments, boolean opaque) {
        FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder().pageName(pageName)
                .uniqueId(uniqueId).arguments(arguments).opaque(opaque).build());
    }
}
