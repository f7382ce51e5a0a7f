package com.obrora.modbase;

import android.util.Log;

public class BaseLog {
    private static final String TAG = "BaseLog";

    public static void de(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void de(String msg) {
        de(TAG, msg);
    }
}
