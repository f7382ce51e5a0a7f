/*
 * Hands URIs of files shared from the system to Flutter in two stages. addFileUris queues URIs in
 * fileUriList, and a "preHandle" call moves them into preHandleUriList and replies with the
 * pending count. A "getFilepathList" call then takes and clears that list, resolves each URI to a
 * path, and replies with the paths of files that exist. The preHandleUriList monitor guards the
 * handoff between the two calls.
 */
package com.obrora.filetransfer;

import android.net.Uri;

import com.obrora.commonbase.viewhelper.AsynWrapViewHelper;
import com.obrora.flutterbase.BaseMethodCallHandler;
import com.obrora.flutterbase.MethodCallHandlerMgr;
import com.obrora.modbase.BaseApplication;
import com.obrora.modbase.ComExeResult;
import com.obrora.modbase.utils.FileUtil;
import com.obrora.modbase.utils.PathUtils;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

public class FilesFromSysCallHandler extends BaseMethodCallHandler {
    public static String CID_FilesFromSys = "CID_FilesFromSys";
    ArrayList<Uri> fileUriList=new ArrayList<>();
    ArrayList<Uri> preHandleUriList = new ArrayList<>();
    static class SingleHolder {
        /**
         * Holder idiom: the shared instance is built only when getInstance first loads
         * SingleHolder.
         */
        public static FilesFromSysCallHandler instance = new FilesFromSysCallHandler(MethodCallHandlerMgr.getInstance());
    }
    public static FilesFromSysCallHandler getInstance() {
        return SingleHolder.instance;
    }

    public FilesFromSysCallHandler(MethodCallHandlerMgr mgr) {
        super(mgr);
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        if (methodCall.method.equals("preHandle")) {
            synchronized (preHandleUriList) {
                // Only getFilepathList clears preHandleUriList, so counts add up: 2 URIs, then 3
                // more, across two preHandle calls reply 2 and then 5.
                preHandleUriList.addAll(fileUriList);
                fileUriList.clear();
                result.success(preHandleUriList.size());
            }
        } else if (methodCall.method.equals("getFilepathList")) {

            new AsynWrapViewHelper(getBaseFlutterActivity().getActivity(), true) {
                List<String> filepaths = new ArrayList<>();

                @Override
                public void run() {
                    List<Uri> tempUriList = new ArrayList<>();
                    synchronized (preHandleUriList) {
                        tempUriList.addAll(preHandleUriList);
                        preHandleUriList.clear();
                    }
                    for (Uri uri: tempUriList) {
                        ComExeResult<String> stringComExeResult = PathUtils.getPathEx(BaseApplication.getInstance(), uri, "");
                        // URIs that fail to resolve, or that point to a missing file, are dropped,
                        // so the reply can be shorter than the preHandle count.
                        if (stringComExeResult.isSuccess && FileUtil.isFileExist(stringComExeResult.data)) {
                            filepaths.add(stringComExeResult.data);
                        }
                    }
                }

                @Override
                public void onUiThreadCallback() {
                    super.onUiThreadCallback();
                    // The reply is sent from onUiThreadCallback, after run() has filled filepaths.
                    result.success(filepaths);
                }
            }.show("");
        }
    }

    public void addFileUris(List<Uri> list) {
        fileUriList.addAll(list);
    }

    public boolean hasFiles() {
        return !fileUriList.isEmpty();
    }
}
