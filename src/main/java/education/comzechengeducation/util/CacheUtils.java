/*
 * Measures and empties the app's internal and external cache directories. The size is summed
 * recursively over files and formatted by FileUtils.formatFileSize. Clearing deletes the contents
 * but keeps both cache directories.
 */
package education.comzechengeducation.util;

import android.content.Context;

import java.io.File;

/**
 * 应用缓存大小与清理(内部与外部缓存目录)
 */
public class CacheUtils {

    public static String getCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable, and
        // getFolderSize counts null as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return FileUtils.formatFileSize(size);
    }

    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error or without permission, so such a folder adds
        // nothing to the total.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete fails on a non-empty directory.
            // Delete results are not checked, so any file that cannot be deleted stays.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
