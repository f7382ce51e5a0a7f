/*
 * True only for an existing regular file; directories give false.
 */
package com.obrora.modbase.utils;

import java.io.File;

public class FileUtil {
    public static boolean isFileExist(String path) {
        return new File(path).isFile();
    }
}
