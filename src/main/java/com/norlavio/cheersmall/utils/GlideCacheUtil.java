/*
 * Measures, formats and clears Glide's image caches through one shared instance that keeps no
 * state. The disk size is read from Glide's photo cache folder, and clearImageDiskCache also
 * empties that folder, so measuring and clearing look at the same place. Clearing the memory cache
 * only takes effect on the main thread.
 */
package com.norlavio.cheersmall.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * Glide 图片缓存的大小与清除
 */
public class GlideCacheUtil {
    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 清除磁盘缓存，返回时 getCacheNoParamSize 所量的目录已清空。Glide 要求在子线程执行，
     * 主线程调用时另起线程并等它清完
     */
    public void clearImageDiskCache(final Context context) {
        // The application context keeps the clearing thread from holding on to an activity.
        final Context app = context.getApplicationContext();
        Runnable clear = new Runnable() {
            @Override
            public void run() {
                Glide.get(app).clearDiskCache();
                deleteContents(Glide.getPhotoCacheDir(app));
            }
        };
        // On the main thread, the work runs on a new thread and the caller blocks in join until it
        // ends. An interrupt restores the flag and returns, possibly before the folder is empty.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Thread thread = new Thread(clear);
            thread.start();
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } else {
            clear.run();
        }
    }

    /** 删除文件夹里的一切(含子目录)，留下文件夹本身 */
    public void deleteContents(File folder) {
        File[] files = folder == null ? null : folder.listFiles();
        if (files != null) {
            for (File f : files) {
                // Children are deleted first because File.delete fails on a folder that isn't
                // empty. For a plain file, listFiles gives null, so the recursion stops there.
                deleteContents(f);
                f.delete();
            }
        }
    }

    /** 清除内存缓存，只能在主线程执行 */
    public void clearImageMemoryCache(Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Called off the main thread, it returns without clearing anything and without an
            // error.
            Glide.get(context).clearMemory();
        }
    }

    /** 磁盘缓存的字节数 */
    public long getCacheNoParamSize(Context context) {
        return getFolderSize(Glide.getPhotoCacheDir(context));
    }

    /** 格式化后的磁盘缓存大小 */
    public String getCacheSize(Context context) {
        return getFormatSize(getCacheNoParamSize(context));
    }

    /** 文件夹(含子目录)的字节数，null 或不存在为 0 */
    public long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /** 字节数格式化：小于 1KB 为 "NB"(如 "0B")，其余保留两位小数的 KB/MB/GB */
    public String getFormatSize(double size) {
        // 1023 gives "1023B", and 1536 gives 1536/1024 = 1.5, shown as "1.50KB". The loop stops at
        // GB, so 5 TB gives "5120.00GB".
        if (size < 1024) {
            return (long) size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024;
        int i = 0;
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
