// Stand-in for FlutterBoost's delegate (FlutterBoost is a Flutter plugin, not on the registries here).
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);
}
