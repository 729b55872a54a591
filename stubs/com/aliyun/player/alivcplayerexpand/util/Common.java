package com.aliyun.player.alivcplayerexpand.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the Aliyun player demo's Common (the SDK and its demo helpers are not served by any
 * registry here). copyAssetsToSD copies the files of one assets folder into a folder on disk; the
 * result reaches the callback on the main Looper once it is set. A missing assets folder counts as
 * nothing to copy.
 */
public class Common {

    public interface FileOperateCallback {
        void onSuccess();

        void onFailed(String error);
    }

    private static Common instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FileOperateCallback callback;
    /** null when the last copy worked. */
    private String error;

    private Common(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized Common getInstance(Context context) {
        if (instance == null) {
            instance = new Common(context);
        }
        return instance;
    }

    public Common copyAssetsToSD(String srcPath, String sdPath) {
        error = null;
        try {
            String[] names = context.getAssets().list(srcPath);
            if (names != null && names.length > 0) {
                new File(sdPath).mkdirs();
                for (String name : names) {
                    try (InputStream in = context.getAssets().open(srcPath + "/" + name);
                         OutputStream out = new FileOutputStream(new File(sdPath, name))) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                        }
                    }
                }
            }
        } catch (IOException e) {
            error = e.getMessage();
        }
        return this;
    }

    public void setFileOperateCallback(FileOperateCallback callback) {
        this.callback = callback;
        handler.post(new Runnable() {
            @Override
            public void run() {
                FileOperateCallback cb = Common.this.callback;
                if (cb == null) {
                    return;
                }
                if (error == null) {
                    cb.onSuccess();
                } else {
                    cb.onFailed(error);
                }
            }
        });
    }

    public void onDestroy() {
        callback = null;
        handler.removeCallbacksAndMessages(null);
    }
}
