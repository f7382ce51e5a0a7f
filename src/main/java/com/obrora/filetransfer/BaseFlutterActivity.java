/*
 * Hosts FlutterBoost pages and links them to native services through the MethodCallHandlerMgr
 * singleton, which it registers with on create and on every resume and to which it forwards
 * activity results. It also gives method handlers toasts and permission gating. A pending
 * permission request keeps its code and callbacks in fields until onRequestPermissionsResult runs
 * and clears the matching callback.
 */
package com.obrora.filetransfer;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.obrora.flutterbase.MethodCallHandlerMgr;
import com.obrora.modbase.BaseApplication;
import com.obrora.modbase.utils.AuthorityPermissionUtils;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;
import io.flutter.embedding.engine.FlutterEngine;

public class BaseFlutterActivity extends FlutterBoostActivity implements MethodCallHandlerMgr.IFlutterActivity {
    /**
     * Code of the pending permission request; only results carrying it run the stored callbacks.
     * It stays 0 until performRequestPermissions stores one.
     */
    private int mRequestCode;
    private Runnable mSuccessRunnable;
    private Runnable mErrorRunnable;
    protected String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, so the manager already points at this activity while
        // the Flutter container is built.
        MethodCallHandlerMgr.getInstance().setFlutterActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering again on resume makes the manager follow whichever Flutter activity was
        // resumed last, such as one returned to after a page on top closes.
        MethodCallHandlerMgr.getInstance().setFlutterActivity(this);

    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
    }

    @Override
    public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
        super.cleanUpFlutterEngine(flutterEngine);
    }

    @Override
    public void showToast(String str){
        Toast.makeText(BaseApplication.getInstance(),str, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showShortToast(String str){
        Toast.makeText(this,str, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the platform's own handling, so the manager sees every result this
        // activity receives.
        MethodCallHandlerMgr.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public boolean runWithPermission(String[] permissions, Runnable successRunnable) {
        return runWithPermission(permissions, successRunnable, null);
    }

    @Override
    public boolean runWithPermission(String[] permissions, Runnable successRunnable, Runnable errorRunnable){
        // When checkEachSelfPermission reports true, the request path runs with the fixed code
        // 1111 and this returns false. Otherwise successRunnable runs at once and this returns
        // true, so the return value tells whether the action has already run.
        if (AuthorityPermissionUtils.checkEachSelfPermission(permissions, this)) {
            performRequestPermissions("没有权限无法操作，请开启权限",
                    permissions, 1111, successRunnable, errorRunnable);
            return false;
        } else {
            successRunnable.run();
            return true;
        }
    }

    public void performRequestPermissions(String hint,
                                                 String[] permissions, int requestCode,
                                          Runnable successRunnable, final Runnable errorRunnable) {
        // A null or empty permission list counts as failure: only errorRunnable runs, if one is
        // given.
        if (permissions == null || permissions.length == 0) {
            if (errorRunnable != null) {
                errorRunnable.run();
            }
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (AuthorityPermissionUtils.checkEachSelfPermission(permissions, this)) {
                // Callbacks are parked in fields because the outcome arrives later in
                // onRequestPermissionsResult; a second request before that answer overwrites them.
                mRequestCode = requestCode;
                mSuccessRunnable = successRunnable;
                mErrorRunnable = errorRunnable;
                AuthorityPermissionUtils.requestEachPermissions(hint,
                        permissions, requestCode, this);
            } else {
                if (successRunnable != null) {
                    successRunnable.run();
                }
            }
        } else {
            if (successRunnable != null) {
                successRunnable.run();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == mRequestCode) {
            // On a grant, success runs and then both callbacks are cleared, so a repeated result
            // with the same code runs nothing.
            if (AuthorityPermissionUtils.checkEachPermissionsGranted(grantResults)) {
                if (mSuccessRunnable != null) {
                    mSuccessRunnable.run();
                    mSuccessRunnable = null;
                    mErrorRunnable = null;
                }
            } else {
                if (mErrorRunnable != null) {
                    // Cleared first, so an error callback that requests again keeps its new callbacks.
                    Runnable errorRunnable = mErrorRunnable;
                    mSuccessRunnable = null;
                    mErrorRunnable = null;
                    errorRunnable.run();
                } else {
                    showToast("没有权限无法操作，请在设置中开启");
                }
            }
        }
    }

    /**
     * Asks again after every refusal. The success callback is empty, and each denial calls this
     * method again and then shows a toast. Once the permission is granted, the loop ends.
     */
    protected void permissionRequestLoop(final String[] permissions) {
        runWithPermission(permissions, new Runnable() {
            @Override
            public void run() {

            }
        },new Runnable() {
            @Override
            public void run() {
                permissionRequestLoop(permissions);
                showToast("拒绝此权限，该功能将无法正常使用.");
            }
        });
    }

    @Override
    protected FlutterActivityLaunchConfigs.BackgroundMode getBackgroundMode() {
        return FlutterActivityLaunchConfigs.BackgroundMode.opaque;
    }

    @Override
    public void onBackPressed() {
        // Back is handed to the FlutterBoost plugin and super is not called, so the activity's
        // default finish does not happen here.
        FlutterBoost.instance().getPlugin().onBackPressed();
    }
}
