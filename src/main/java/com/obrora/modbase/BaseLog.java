/*
 * Debug-level logging; the one-argument form uses the tag "BaseLog".
 */
package com.obrora.modbase;

import android.util.Log;

public class BaseLog {
    public static void de(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void de(String msg) {
        de("BaseLog", msg);
    }
}
