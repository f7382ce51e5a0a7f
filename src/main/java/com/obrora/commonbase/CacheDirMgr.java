/*
 * Deletes everything inside the application's cache directory but keeps the directory itself. It
 * needs BaseApplication's instance, which is set in that class's onCreate.
 */
package com.obrora.commonbase;

import com.obrora.modbase.BaseApplication;

import java.io.File;

public class CacheDirMgr {
    private static final CacheDirMgr instance = new CacheDirMgr();

    public static CacheDirMgr getInstance() {
        return instance;
    }

    /** Empties the app's cache dir. */
    public void clearCacheDir() {
        for (File file : BaseApplication.getInstance().getCacheDir().listFiles()) {
            delete(file);
        }
    }

    private static void delete(File file) {
        // A plain file gives null here, which ends the recursion; children are deleted first
        // because a non-empty directory will not delete.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
