// Stand-in for FlutterBoost's route options (FlutterBoost is a Flutter plugin, not on the registries here).
package com.idlefish.flutterboost;

import java.util.HashMap;
import java.util.Map;

public class FlutterBoostRouteOptions {
    private final Builder builder;

    private FlutterBoostRouteOptions(Builder builder) {
        this.builder = builder;
    }

    public String pageName() {
        return builder.pageName;
    }

    public Map<String, Object> arguments() {
        return builder.arguments;
    }

    public String uniqueId() {
        return builder.uniqueId;
    }

    public boolean opaque() {
        return builder.opaque;
    }

    public static class Builder {
        private String pageName;
        private String uniqueId;
        private Map<String, Object> arguments = new HashMap<>();
        private boolean opaque = true;

        public Builder pageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder uniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public Builder arguments(Map<String, Object> arguments) {
            if (arguments != null) this.arguments = arguments;
            return this;
        }

        public Builder opaque(boolean opaque) {
            this.opaque = opaque;
            return this;
        }

        public FlutterBoostRouteOptions build() {
            return new FlutterBoostRouteOptions(this);
        }
    }
}
