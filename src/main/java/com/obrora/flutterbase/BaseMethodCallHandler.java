/*
 * Base for channel handlers: the manager given at construction supplies the front container, which
 * is whatever setFlutterActivity last stored, or null. Activity results arrive through
 * onActivityResult, which is empty unless overridden.
 */
package com.obrora.flutterbase;

import android.content.Intent;

import io.flutter.plugin.common.MethodChannel;

public abstract class BaseMethodCallHandler implements MethodChannel.MethodCallHandler {
    private final MethodCallHandlerMgr mgr;

    public BaseMethodCallHandler(MethodCallHandlerMgr mgr) {
        this.mgr = mgr;
    }

    public MethodCallHandlerMgr.IFlutterActivity getBaseFlutterActivity() {
        return mgr.flutterActivity;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
