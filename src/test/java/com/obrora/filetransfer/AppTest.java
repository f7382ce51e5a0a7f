/*
 * Robolectric tests of the app's native side: start-up, the splash hand-off, route pushes and the
 * containers they open, permission handling, activity results and files shared from other apps.
 * Permission dialogs are answered through answer(), and the Flutter page's channel calls go
 * through Launch.call.
 */
package com.obrora.filetransfer;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.ViewGroup;

import com.idlefish.flutterboost.FlutterBoost;
import com.obrora.flutterbase.BaseMethodCallHandler;
import com.obrora.flutterbase.MethodCallHandlerMgr;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File shared = new File(app.getFilesDir(), "shared");
    /**
     * Built to the resumed state afresh for each test, since JUnit makes a new test object for
     * every method.
     */
    private final BaseFlutterActivity container = Robolectric.buildActivity(BaseFlutterActivity.class).setup().get();

    /** Answers the last permission request as the system does. */
    private ShadowActivity.PermissionsRequest answer(Activity activity, int... results) {
        // The who-string and the two extras are the ones the platform's dispatch reads, so
        // onRequestPermissionsResult runs with the results paired to the requested names by
        // position.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, 0,
                new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        return request;
    }

    @Test
    public void startClearsCacheAndBindsChannels() throws Exception {
        File left = new File(app.getCacheDir(), "left");
        assertTrue(left.mkdir() && new File(left, "f").createNewFile());
        // A second onCreate repeats the main-process start-up, which must empty the cache and
        // leave the channel answering; preHandle gives 0 when nothing has been shared.
        app.onCreate();
        assertFalse(left.exists());
        assertEquals(0, Launch.call("preHandle"));
    }

    @Test
    public void launcherOpensMainPageUnlessBroughtToFront() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertTrue(Robolectric.buildActivity(SplashActivity.class, launcher).setup().get().isFinishing());
        // getNextStartedActivity removes what it returns, which is why the later check can expect
        // null.
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), asked.getComponent().getClassName());
        assertEquals("mainPage", asked.getStringExtra("url"));
        // The flag marks an activity brought forward into an existing task; with it the splash
        // must close without starting anything.
        launcher.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        assertTrue(Robolectric.buildActivity(SplashActivity.class, launcher).setup().get().isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Pushes page with id page + "Id" as the Dart side would, then checks the intent started from
     * the container. Map equality compares entries, so the HashMap copy in url_param equals the
     * map passed in.
     */
    private Intent push(String page, Map<String, Object> arguments, boolean opaque, Class<?> expected) {
        FlutterBoost.instance().getPlugin().pushRoute(page, page + "Id", arguments, opaque);
        Intent intent = shadowOf(container).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        assertEquals(page, intent.getStringExtra("url"));
        assertEquals(page + "Id", intent.getStringExtra("unique_id"));
        assertEquals(arguments, intent.getSerializableExtra("url_param"));
        return intent;
    }

    @Test
    public void routesOpenTheirContainersAndBackClosesThem() {
        push("opaque", Map.of("k", "v"), true, BaseFlutterActivity.class);
        Intent intent = push("clear", Map.of(), false, TransparencyPageActivity.class);
        Activity clear = Robolectric.buildActivity(TransparencyPageActivity.class, intent).setup().get();
        ViewGroup content = clear.findViewById(android.R.id.content);
        // Alpha 0 means the container chose the transparent background.
        assertEquals(0, ((ColorDrawable) content.getChildAt(0).getBackground()).getAlpha());
        push("main", Map.of("mainActivity", true), false, MainActivity.class);
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY;
        // Masking with flags checks that both bits are set and ignores any other flags the intent
        // carries.
        assertEquals(flags, push("task", Map.of("newTask", true), true, BaseFlutterActivity.class).getFlags() & flags);
        clear.onBackPressed();
        assertTrue(clear.isFinishing());
    }

    @Test
    public void permissionGatedActions() {
        String[] permissions = {"android.permission.CAMERA"};
        // An array, so the lambdas can change the count they capture.
        int[] ran = new int[1];
        // error fails the test if it ever runs, so the one denial below goes through the overload
        // without it.
        Runnable success = () -> ran[0]++, error = () -> fail();
        // When granted, the call returns true and runs success. When denied, it returns false and
        // asks with code 1111, and the grant then runs success, making 2.
        shadowOf(app).grantPermissions(permissions);
        assertTrue(container.runWithPermission(permissions, success, error));
        shadowOf(app).denyPermissions(permissions);
        assertFalse(container.runWithPermission(permissions, success, error));
        assertEquals(1111, answer(container, PERMISSION_GRANTED).requestCode);
        assertEquals(2, ran[0]);
        container.runWithPermission(permissions, success);
        // After this denial the toast appears; once the grant answered next has run, ran is 3.
        answer(container, PERMISSION_DENIED);
        assertEquals("没有权限无法操作，请在设置中开启", ShadowToast.getTextOfLatestToast());
        answer(container, PERMISSION_GRANTED);
        assertEquals(3, ran[0]);
        shadowOf(app).grantPermissions(permissions);
        // With the permission already granted, success runs with no request, taking ran to 4.
        container.performRequestPermissions("", permissions, 1, success, error);
        assertEquals(4, ran[0]);
    }

    @Test
    public void activityResultReachesHandlers() {
        int[] got = new int[1];
        MethodCallHandlerMgr mgr = MethodCallHandlerMgr.getInstance();
        // Registered in the shared manager without a channel binding, which results don't need.
        mgr.registerCallHandler("CID_Test", new BaseMethodCallHandler(mgr) {
            public void onMethodCall(io.flutter.plugin.common.MethodCall c, io.flutter.plugin.common.MethodChannel.Result r) {
            }

            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                got[0] = requestCode;
            }
        });
        container.onActivityResult(7, 0, null);
        assertEquals(7, got[0]);
    }

    /** Another app's provider, with no file path. */
    public static class Provider extends ContentProvider {
        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String where, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }

        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // The cursor has only the display-name column and no data column, so getPathEx must
            // copy the content; every uri gets the name c.txt.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_display_name"});
            cursor.addRow(new Object[]{"c.txt"});
            return cursor;
        }

        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getFilesDir(), "shared"), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Test
    public void sharedFilesReachTheFlutterPage() throws Exception {
        Files.write(shared.toPath(), "c".getBytes());
        Robolectric.setupContentProvider(Provider.class, "other");
        // Three uris: an existing file, a file uri to a path that does not exist, and a content
        // uri served by Provider under the authority other.
        ArrayList<Uri> uris = new ArrayList<>(List.of(Uri.fromFile(shared), Uri.fromFile(new File("/gone")),
                Uri.parse("content://other/c")));
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_SEND_MULTIPLE)
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)).setup();
        // All three uris count in preHandle, but the paths leave out /gone and give the content
        // uri's copy directly in the cache directory. A second call returns nothing, so the first
        // read consumes the list.
        assertEquals(3, Launch.call("preHandle"));
        File copy = new File(app.getCacheDir(), "c.txt");
        assertEquals(List.of(shared.getPath(), copy.getPath()), Launch.call("getFilepathList"));
        assertEquals(List.of(), Launch.call("getFilepathList"));
        assertEquals("c", Files.readString(copy.toPath()));
    }

    @Test
    public void storagePermissionIsAskedUntilGranted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two kinds of refusal in turn: both permissions denied, then the empty result that a
        // cancelled dialog gives.
        for (int[] refusal : new int[][]{{PERMISSION_DENIED, PERMISSION_DENIED}, {}}) {
            // Each answered request named both storage permissions, and each refusal ends with the
            // hint toast.
            assertEquals(2, answer(main, refusal).requestedPermissions.length);
            assertEquals("拒绝此权限，该功能将无法正常使用.", ShadowToast.getTextOfLatestToast());
        }
    }
}
