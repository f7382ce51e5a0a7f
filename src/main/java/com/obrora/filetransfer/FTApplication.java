/*
 * Sets up services for the whole process when the application is created: activity tracking, cache
 * cleanup, the default download subfolder, the shared-files method handler and the FlutterBoost
 * engine.
 */
package com.obrora.filetransfer;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.obrora.activitymgr.ActivityTracker;
import com.obrora.commonbase.CacheDirMgr;
import com.obrora.commonbase.FileSaveHelper;
import com.obrora.flutterbase.MethodCallHandlerMgr;
import com.obrora.modbase.BaseApplication;

import io.flutter.embedding.engine.FlutterEngine;

public class FTApplication extends BaseApplication {
    @Override
    protected void onCreateUnique() {
        super.onCreateUnique();
        ActivityTracker.get().beginTrackingIfPossible(BaseApplication.getInstance());
        CacheDirMgr.getInstance().clearCacheDir();// remove some cache files
        FileSaveHelper.setDownloadSubdirName("filetransfer");//set default download dir
        // The handler is registered before FlutterBoost setup, so it is already in the manager
        // when onStart binds the channel.
        MethodCallHandlerMgr.getInstance().registerCallHandler(FilesFromSysCallHandler.CID_FilesFromSys,
                FilesFromSysCallHandler.getInstance());
        FlutterBoostDelegate delegate = new MyFlutterBoostDelegate();
        FlutterBoost
                .instance()
                .setup(BaseApplication.getInstance(), delegate, new FlutterBoost.Callback() {
                    @Override
                    public void onStart(FlutterEngine engine) {
                        // Binds the manager's channel to FlutterBoost's engine once that engine
                        // has started, connecting Flutter method calls to the handlers registered
                        // above.
                        MethodCallHandlerMgr.getInstance().bindChannel(FlutterBoost
                                .instance()
                                .getEngine());
                        engine.getPlugins();
                    }
                });
    }
}
