/*
 * Handlers are registered under a channel name; bindChannel then makes one MethodChannel per entry
 * on the given engine, and onActivityResult hands each result to every handler. Binding walks the
 * map only when called, so a handler added afterwards gets results but stays unbound until
 * bindChannel runs again. Handlers read the container stored by setFlutterActivity through
 * BaseMethodCallHandler.
 */
package com.obrora.flutterbase;

import android.app.Activity;
import android.content.Intent;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.util.LinkedHashMap;
import java.util.Map;

/** Handlers by channel id, bound to the engine, and the container in front. */
public class MethodCallHandlerMgr {
    public interface IFlutterActivity {
        Activity getActivity();
        void showToast(String str);
        void showShortToast(String str);
        boolean runWithPermission(String[] permissions, Runnable successRunnable, Runnable errorRunnable);
    }

    private static final MethodCallHandlerMgr instance = new MethodCallHandlerMgr();
    /**
     * Insertion order fixes the order of binding and of result delivery; a repeated name replaces
     * the earlier handler.
     */
    private final Map<String, BaseMethodCallHandler> handlers = new LinkedHashMap<>();
    IFlutterActivity flutterActivity;

    public static MethodCallHandlerMgr getInstance() {
        return instance;
    }

    public void setFlutterActivity(IFlutterActivity flutterActivity) {
        this.flutterActivity = flutterActivity;
    }

    public void registerCallHandler(String cid, BaseMethodCallHandler handler) {
        handlers.put(cid, handler);
    }

    public void bindChannel(FlutterEngine engine) {
        for (Map.Entry<String, BaseMethodCallHandler> entry : handlers.entrySet()) {
            new MethodChannel(engine.getDartExecutor(), entry.getKey()).setMethodCallHandler(entry.getValue());
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (BaseMethodCallHandler handler : handlers.values()) {
            handler.onActivityResult(requestCode, resultCode, data);
        }
    }
}
