package com.norlavio.net.util.download.lib.server.task;

/**
 * A download task as the update screen sees it: its status, one of DownloadProgress's NONE,
 * LOADING, PAUSE, ERROR and FINISH. DownloadJob does the work.
 */
public class DownloadTask {
    public volatile int status;
}
