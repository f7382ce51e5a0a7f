package com.obrora.filetransfer;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obrora.filetransfer";
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  public static final int VERSION_CODE = 19;
  public static final String VERSION_NAME = "1.2.7";
}
