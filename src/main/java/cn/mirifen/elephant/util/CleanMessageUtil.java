/*
 * Adds up the byte size of every file under the cache directories and turns the total into short
 * text with a unit. getTotalCacheSize gathers the total through recursive getFolderSize calls and
 * passes it to getFormatSize, which divides by 1024 step by step until the value fits the unit.
 */
package cn.mirifen.elephant.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Measures the app cache: the internal cache dir plus the external cache dir when shared storage
 * is mounted. Downloaded courses live in the external files dir and are not counted.
 */
public class CleanMessageUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null, and getFolderSize counts that as 0.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null when the directory cannot be read, and such a directory counts as
        // empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** For example 0 gives "0KB", 1536 gives "1.50KB", 3 * 1024 * 1024 gives "3.00MB". */
    static String getFormatSize(double size) {
        // For example 5,000,000 bytes gives 4882.81 KB, which is not below 1024, then 4.768 MB,
        // shown as "4.77MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size == 0 ? "0KB" : new BigDecimal(size).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString() + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        // Anything of 1024 GB or more is shown in TB, with no larger unit.
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
