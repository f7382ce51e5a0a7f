/*
 * Subclasses BaseMethodCallHandler and hands it the shared MethodCallHandlerMgr on construction;
 * onMethodCall receives each call and its Result but has an empty body.
 */
package com.obrora.filetransfer;

import com.obrora.flutterbase.BaseMethodCallHandler;
import com.obrora.flutterbase.MethodCallHandlerMgr;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class AppCallHandler extends BaseMethodCallHandler {

    public AppCallHandler(MethodCallHandlerMgr mgr) {
        super(mgr);
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
    }


}
