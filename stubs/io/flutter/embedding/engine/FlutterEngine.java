// Stand-in for Flutter's engine, not served here and native: no Dart VM, channels routed in Java.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.HashMap;
import java.util.Map;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final Map<Class<?>, Object> plugins = new HashMap<>();

    public DartExecutor getDartExecutor() { return dartExecutor; }
    /**
     * A plain map here; Flutter returns a PluginRegistry.
     */
    public Map<Class<?>, Object> getPlugins() { return plugins; }

    public void destroy() {
        plugins.clear();
        dartExecutor.clear();
    }
}
