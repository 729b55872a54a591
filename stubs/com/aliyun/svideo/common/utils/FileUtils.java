package com.aliyun.svideo.common.utils;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the Aliyun short-video common FileUtils (the Aliyun SDK and its helpers are not
 * served by any registry here). Only getDir, which the app uses as a base folder.
 */
public class FileUtils {

    /** The app's external files folder (or its internal one if there is none), ending with a separator. */
    public static String getDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
