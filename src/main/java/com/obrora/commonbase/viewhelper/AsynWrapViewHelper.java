/*
 * Base for a background job: subclasses supply run() and may override the empty
 * onUiThreadCallback(). Each show() call starts a new thread, and the activity given at
 * construction hosts both the dialog and the UI-thread step.
 */
package com.obrora.commonbase.viewhelper;

import android.app.Activity;
import android.app.ProgressDialog;

/** run() on a worker thread, then onUiThreadCallback() on the UI thread. */
public abstract class AsynWrapViewHelper {
    private final Activity activity;
    private final boolean showProgress;

    public AsynWrapViewHelper(Activity activity, boolean showProgress) {
        this.activity = activity;
        this.showProgress = showProgress;
    }

    public abstract void run();

    public void onUiThreadCallback() {
    }

    public void show(String message) {
        ProgressDialog dialog = showProgress ? ProgressDialog.show(activity, null, message) : null;
        new Thread(() -> {
            run();
            // If run() throws, the thread ends before this post, so the dialog stays open and the
            // callback never runs.
            activity.runOnUiThread(() -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                onUiThreadCallback();
            });
        }).start();
    }
}
