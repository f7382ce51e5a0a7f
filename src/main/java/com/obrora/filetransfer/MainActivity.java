/*
 * Main container that passes files shared from other apps to FilesFromSysCallHandler, both when it
 * is created and when a running instance gets a new intent. On creation it also asks for storage
 * read and write permission through permissionRequestLoop.
 */
package com.obrora.filetransfer;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Container of the main page; receives the files that other apps share.
 */
public class MainActivity extends BaseFlutterActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSharedFiles(getIntent());
        permissionRequestLoop(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        addSharedFiles(intent);
    }

    @Override
    public String getUrl() {
        // Started directly for a share, the intent names no page.
        String url = super.getUrl();
        return url == null ? "mainPage" : url;
    }

    /**
     * Only send and send-multiple intents are handled; other actions and a missing stream extra
     * add nothing. A single uri goes in as a one-element list, so both cases share addFileUris.
     */
    private void addSharedFiles(Intent intent) {
        if (Intent.ACTION_SEND.equals(intent.getAction())) {
            Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (uri != null) {
                FilesFromSysCallHandler.getInstance().addFileUris(List.of(uri));
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
            ArrayList<Uri> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (uris != null) {
                FilesFromSysCallHandler.getInstance().addFileUris(uris);
            }
        }
    }
}
