// Stand-in for Flutter's DartExecutor; Flutter's engine is not served here. The channel registry.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class DartExecutor {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    /** The Dart side's invokeMethod on a channel: the call goes to the handler set for it. */
    public void invokeMethod(String channel, MethodCall call, MethodChannel.Result result) {
        // A channel with no handler throws here, unlike Flutter.
        handlers.get(channel).onMethodCall(call, result);
    }

    public void clear() { handlers.clear(); }
}
