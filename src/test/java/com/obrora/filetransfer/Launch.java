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
import org.robolectric.android.controller.ActivityController;

/**
 * Not a test: the host's part of starting the app from its launcher, as Android does, and with
 * -Dshare=PATH[,PATH...] another app's share and the Flutter page's calls. mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    private int answers;

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        Intent asked = shadowOf(app).getNextStartedActivity();
        ActivityController<? extends Activity> front = Robolectric.buildActivity(
                Class.forName(asked.getComponent().getClassName()).asSubclass(Activity.class), asked).setup();
        Activity current = FlutterBoost.instance().currentActivity();
        System.out.println("in front: " + current.getClass().getSimpleName()
                + ", Flutter page: " + ((FlutterBoostActivity) current).getUrl());
        String share = System.getProperty("share", "");
        if (share.isEmpty()) return;
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : share.split(",")) uris.add(Uri.fromFile(new File(path)));
        Intent send = uris.size() == 1
                ? new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris.get(0))
                : new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        front.newIntent(send.setClass(app, MainActivity.class));
        for (String method : new String[]{"preHandle", "getFilepathList"}) {
            FlutterBoost.instance().getEngine().getDartExecutor().invokeMethod(
                    FilesFromSysCallHandler.CID_FilesFromSys, new MethodCall(method, null), result -> {
                        System.out.println(method + " -> " + result);
                        answers++;
                    });
        }
        for (int i = 0; answers < 2 && i < 100; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
