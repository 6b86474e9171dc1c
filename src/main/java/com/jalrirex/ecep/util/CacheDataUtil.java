/*
 * Measures or clears the contents of the app's internal and external cache directories, with
 * findFile choosing the action from its type argument. getSize walks the files recursively and
 * sums their lengths. deleteChildren empties a directory depth-first but keeps the directory
 * itself.
 */
package com.jalrirex.ecep.util;

import android.content.Context;
import android.text.format.Formatter;

import com.jalrirex.ecep.android.app.EcepApp;

import java.io.File;

/**
 * 应用缓存（内部与外部缓存目录）的大小与清除，单例模式
 */
public class CacheDataUtil {

    private CacheDataUtil() {
    }

    public static CacheDataUtil getInstance() {
        return CacheDataUtilFactory.cacheDataUtil;
    }

    /**
     * Holder class, so the instance is created on the first getInstance call.
     */
    private static class CacheDataUtilFactory {
        private static CacheDataUtil cacheDataUtil = new CacheDataUtil();
    }

    /**
     * @param type 1-返回缓存大小文本（如"1.20 MB"）；2-清除缓存，返回"0 B"
     */
    public String findFile(int type) {
        Context context = EcepApp.getInstance();
        // getExternalCacheDir can return null when external storage is unavailable. Both helpers
        // treat null as empty.
        File[] dirs = new File[]{context.getCacheDir(), context.getExternalCacheDir()};
        long size = 0;
        for (File dir : dirs) {
            // Any type other than 2 measures the size. On type 2 the size stays 0, so the returned
            // text is the formatted zero.
            if (type == 2) {
                deleteChildren(dir);
            } else {
                size += getSize(dir);
            }
        }
        // The text follows the platform's size formatting for this context.
        return Formatter.formatFileSize(context, size);
    }

    private long getSize(File file) {
        // A null or missing file counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, and that case adds nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    //删除目录下的内容，保留目录本身
    private void deleteChildren(File dir) {
        // A null directory or a plain file gives null here, which ends the recursion.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete fails on a non-empty directory. The
            // delete results are ignored, so files that cannot be removed stay without notice.
            deleteChildren(child);
            child.delete();
        }
    }
}
