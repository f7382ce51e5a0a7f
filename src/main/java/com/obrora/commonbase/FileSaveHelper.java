/*
 * Stores a download subfolder name in a static field.
 */
package com.obrora.commonbase;

public class FileSaveHelper {
    private static String downloadSubdirName;

    public static void setDownloadSubdirName(String name) {
        downloadSubdirName = name;
    }
}
