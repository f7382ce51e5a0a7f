// Stand-in for FlutterBoost's route options; FlutterBoost is not served here.
package com.idlefish.flutterboost;

import java.util.HashMap;
import java.util.Map;

public class FlutterBoostRouteOptions {
    private String pageName;
    private String uniqueId;
    private Map<String, Object> arguments = new HashMap<>();
    private boolean opaque = true;

    public String pageName() { return pageName; }
    public String uniqueId() { return uniqueId; }
    public Map<String, Object> arguments() { return arguments; }
    public boolean opaque() { return opaque; }

    public static class Builder {
        private final FlutterBoostRouteOptions options = new FlutterBoostRouteOptions();

        public Builder pageName(String pageName) { options.pageName = pageName; return this; }
        public Builder uniqueId(String uniqueId) { options.uniqueId = uniqueId; return this; }
        public Builder opaque(boolean opaque) { options.opaque = opaque; return this; }
        public FlutterBoostRouteOptions build() { return options; }

        public Builder arguments(Map<String, Object> arguments) {
            if (arguments != null) options.arguments = arguments;
            return this;
        }
    }
}
