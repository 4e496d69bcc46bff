package com.norlavio.net.util.download.lib.server.manager;

import com.norlavio.net.util.download.lib.server.DownloadCenter;
import com.norlavio.net.util.download.lib.server.task.DownloadJob;
import com.norlavio.net.util.download.lib.server.task.DownloadTask;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The download tasks by tag; DownloadCenter, the same manager under its other name, makes them.
 */
public class DownloadManager {
    protected final Map<String, DownloadJob> tasks = new LinkedHashMap<>();

    public static DownloadManager getInstance() {
        return DownloadCenter.getInstance();
    }

    public synchronized DownloadTask getTask(String tag) {
        return tasks.get(tag);
    }
}
