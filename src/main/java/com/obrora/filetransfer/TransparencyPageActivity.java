/*
 * The same Flutter host as BaseFlutterActivity, but with a transparent background for non-opaque
 * routes.
 */
package com.obrora.filetransfer;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

public class TransparencyPageActivity extends BaseFlutterActivity {
    @Override
    protected FlutterActivityLaunchConfigs.BackgroundMode getBackgroundMode() {
        return FlutterActivityLaunchConfigs.BackgroundMode.transparent;
    }
}
