/*
 * Turns a uri into a readable local path. A file uri gives its own path, and a content uri gives
 * the provider's media data column when that column holds a value. Any exception, including one
 * from a null cursor, becomes a failed result with null data instead of propagating.
 */
package com.obrora.modbase.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.obrora.modbase.ComExeResult;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class PathUtils {
    /** A content uri without a file path is copied into the cache dir's subdir ("" none). */
    public static ComExeResult<String> getPathEx(Context context, Uri uri, String subdir) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new ComExeResult<>(true, uri.getPath());
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            // The first row is read without a check; an empty cursor makes the reads below throw,
            // which ends in the failed result.
            cursor.moveToFirst();
            int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            if (dataIndex >= 0 && cursor.getString(dataIndex) != null) {
                return new ComExeResult<>(true, cursor.getString(dataIndex));
            }
            File dir = new File(context.getCacheDir(), subdir);
            dir.mkdirs();
            File file = new File(dir, cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            try (InputStream in = resolver.openInputStream(uri)) {
                // Because existing files are replaced, two sources with the same display name end
                // up in one cache file, and the later copy wins.
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            return new ComExeResult<>(true, file.getPath());
        } catch (Exception e) {
            return new ComExeResult<>(false, null);
        }
    }
}
