// Stand-in for Flutter's launch configs; Flutter's engine is not served here.
package io.flutter.embedding.android;

public class FlutterActivityLaunchConfigs {
    public enum BackgroundMode { opaque, transparent }
}
