/*
 * Sums the bytes of a file, or of every file under a folder by recursion, and gives the total in
 * the requested unit.
 */
package com.norlavio.cheersmall.utils;

import java.io.File;

/**
 * 文件或文件夹大小
 */
public class FileSizeUtil {
    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /**
     * @param sizeType 1 B，2 KB，3 MB，4 GB
     * @return 指定单位的大小，路径不存在时为 0
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long size = filePath == null ? 0 : getSize(new File(filePath));
        // The units are binary: 3,145,728 bytes with SIZETYPE_MB gives 3.0. SIZETYPE_B and any
        // unlisted value give plain bytes.
        switch (sizeType) {
            case SIZETYPE_KB:
                return size / 1024d;
            case SIZETYPE_MB:
                return size / 1048576d;
            case SIZETYPE_GB:
                return size / 1073741824d;
            default:
                return size;
        }
    }

    private static long getSize(File file) {
        if (file.isDirectory()) {
            long size = 0;
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    size += getSize(child);
                }
            }
            return size;
        }
        // A path that doesn't exist is not a folder, and File.length gives 0 for it, so it counts
        // as 0.
        return file.length();
    }
}
