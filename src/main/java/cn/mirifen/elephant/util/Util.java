package cn.mirifen.elephant.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;

public class Util {

    /** The app's versionName from the manifest (for example "1.0.0"), or "" when unknown. */
    public static String packageName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Compares two versions such as "1.10.0" and "1.9" part by part, as numbers: below 0 when a is
     * older than b, 0 when they are the same, above 0 when a is newer. A missing part counts as 0
     * and letters are passed over, so "V1.2" equals "1.2.0".
     */
    public static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(versionPart(x, i), versionPart(y, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int versionPart(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** Free space of internal storage, formatted like "1.23 GB". */
    public static String getRomAvailableSize(Context context) {
        return Formatter.formatFileSize(context, available(Environment.getDataDirectory()));
    }

    /** Total size of internal storage, formatted like "64.00 GB". */
    public static String getRomTotalSize(Context context) {
        return Formatter.formatFileSize(context, total(Environment.getDataDirectory()));
    }

    /** Free space of the shared (external) storage; "0 B" when it is not mounted. */
    public static String getSDAvailableSize(Context context) {
        File dir = externalDir();
        return Formatter.formatFileSize(context, dir == null ? 0 : available(dir));
    }

    /** Total size of the shared (external) storage; "0 B" when it is not mounted. */
    public static String getSDTotalSize(Context context) {
        File dir = externalDir();
        return Formatter.formatFileSize(context, dir == null ? 0 : total(dir));
    }

    private static File externalDir() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        return Environment.getExternalStorageDirectory();
    }

    private static long available(File dir) {
        try {
            StatFs stat = new StatFs(dir.getPath());
            return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    private static long total(File dir) {
        try {
            StatFs stat = new StatFs(dir.getPath());
            return stat.getBlockCountLong() * stat.getBlockSizeLong();
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}
