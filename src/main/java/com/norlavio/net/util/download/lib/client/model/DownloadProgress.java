/*
 * One mutable record per download: DownloadJob writes it in place and saves it through
 * DownloadRecordManager, and listeners receive this same object.
 */
package com.norlavio.net.util.download.lib.client.model;

import com.norlavio.net.util.update.download.core.progress.UpdateProgress;

import java.io.Serializable;

/**
 * One download's record: where it comes from and goes to, how far it is and how it ended.
 */
public class DownloadProgress extends UpdateProgress {
    private static final long serialVersionUID = 1L;

    public static final int NONE = 0;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    /** 任务标识，即下载地址 */
    public String tag;
    public String url;
    public String folder;
    public String fileName;
    public String filePath;
    /** 0 到 1 */
    public float fraction;
    /**
     * -1 means the size is unknown, as when the answer has no Content-Length.
     */
    public long totalSize = -1;
    public long currentSize;
    /**
     * One of the constants above; DownloadCenter.restore turns a saved LOADING into PAUSE.
     */
    public int status = NONE;
    public int priority;
    public Serializable extra;
    /**
     * Set to what made the download fail when status becomes ERROR.
     */
    public Throwable exception;

    @Override
    public String toString() {
        return "DownloadProgress{tag=" + tag + ", filePath=" + filePath + ", fraction=" + fraction
                + ", status=" + status + "}";
    }
}
