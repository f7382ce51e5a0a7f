/*
 * Plays the outside world to the app under Robolectric. call() acts as the Flutter page on the
 * file channel and waits for its answer. launch() starts the app as its launcher would, prints
 * which container and page came to the front, and can then share local files to it and print what
 * the channel returns.
 */
package com.obrora.filetransfer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import io.flutter.plugin.common.MethodCall;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Not a test: starts the app as Android's launcher does; -Dshare=PATH[,PATH...] then shares files to it. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /** The Flutter page's call on channel CID_FilesFromSys. */
    static Object call(String method) throws InterruptedException {
        // The wait is at most 100 rounds of 20 ms, about two seconds; each round idles the main
        // looper so that tasks posted to it run. No answer and an answer of null both give null.
        Object[] answer = new Object[1];
        FlutterBoost.instance().getEngine().getDartExecutor().invokeMethod(FilesFromSysCallHandler.CID_FilesFromSys,
                new MethodCall(method, null), result -> answer[0] = result);
        for (int i = 0; answer[0] == null && i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer[0];
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // The splash must have started one activity here, and its intent names the class to build
        // next.
        Intent asked = shadowOf(app).getNextStartedActivity();
        var front = Robolectric.buildActivity(
                Class.forName(asked.getComponent().getClassName()).asSubclass(Activity.class), asked).setup();
        // Throws ClassCastException unless the front activity is a FlutterBoost container.
        var current = (FlutterBoostActivity) FlutterBoost.instance().currentActivity();
        System.out.println("in front: " + current.getClass().getSimpleName() + ", Flutter page: " + current.getUrl());
        String share = System.getProperty("share", "");
        if (share.isEmpty()) return;
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : share.split(",")) uris.add(Uri.fromFile(new File(path)));
        // One path is sent as a single send and several as send-multiple, through onNewIntent of
        // the front activity.
        front.newIntent(uris.size() == 1 ? new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris.get(0))
                : new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris));
        System.out.println("preHandle -> " + call("preHandle") + "\ngetFilepathList -> " + call("getFilepathList"));
    }
}
