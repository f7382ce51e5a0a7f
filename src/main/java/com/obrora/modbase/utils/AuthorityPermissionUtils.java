/*
 * Runtime-permission helpers for an activity, meant to be used in order: see whether any
 * permission is missing, request the missing ones, then judge the grant results the activity
 * receives. The request step shows the hint toast just before asking.
 */
package com.obrora.modbase.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class AuthorityPermissionUtils {
    /** True when any of the permissions is missing. */
    public static boolean checkEachSelfPermission(String[] permissions, Activity activity) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /** The hint shows when the user has refused one before. */
    public static void requestEachPermissions(String hint, String[] permissions, int requestCode, Activity activity) {
        List<String> missing = new ArrayList<>();
        boolean refusedBefore = false;
        for (String permission : permissions) {
            if (checkEachSelfPermission(new String[]{permission}, activity)) {
                missing.add(permission);
                // The rationale flag is true after an earlier refusal without don't-ask-again, so
                // one such permission among several is enough to show the hint.
                refusedBefore |= activity.shouldShowRequestPermissionRationale(permission);
            }
        }
        if (refusedBefore) {
            Toast.makeText(activity, hint, Toast.LENGTH_SHORT).show();
        }
        // The request is sent even when nothing is missing, as an empty array.
        activity.requestPermissions(missing.toArray(new String[0]), requestCode);
    }

    /** True when every permission was granted; an empty result is a cancelled request. */
    public static boolean checkEachPermissionsGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // Example: {GRANTED, GRANTED} gives true, while {GRANTED, DENIED} returns false at the
        // second entry.
        return grantResults.length > 0;
    }
}
