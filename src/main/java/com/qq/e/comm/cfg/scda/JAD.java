/*
 * Walks the internal cache directory, and the external one while storage is mounted, to sum file
 * sizes recursively or delete entries. The byte total is shown in the largest unit below 1024,
 * with two decimals.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Number formatting and the app's cache: xs(value, pattern) formats a number, pR(context) gives the
 * size of the cache folders as text, xs(context) empties them.
 */
public class JAD {

    public static String xs(double value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }

    public static String pR(Context context) {
        long size = folderSize(context.getCacheDir());
        // The external cache counts only while external storage reports mounted; folderSize also
        // returns 0 for a null or missing directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += folderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    public static void xs(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long folderSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        // A plain file adds its length; a directory recurses, so nested cache folders are counted
        // in full.
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                size += folderSize(f);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Children are emptied before the delete, because File.delete does not remove a
                // non-empty directory. The two cache roots keep existing; only their contents go.
                deleteContents(f);
                f.delete();
            }
        }
    }

    private static String formatSize(long bytes) {
        double kb = bytes / 1024.0;
        // Less than 1024 bytes shows as 0K. Example: 3,500,000 bytes is about 3417.97 KB, which is
        // below 1024 MB at 3.3379 MB, so it shows as 3.34MB.
        if (kb < 1) {
            return "0K";
        }
        DecimalFormat format = new DecimalFormat("0.00");
        double mb = kb / 1024.0;
        if (mb < 1) {
            return format.format(kb) + "KB";
        }
        double gb = mb / 1024.0;
        if (gb < 1) {
            return format.format(mb) + "MB";
        }
        return format.format(gb) + "GB";
    }
}
