package com.norlavio.net.util.download.core.task.manager;

import com.norlavio.net.util.download.lib.client.db.DownloadRecordManager;
import com.norlavio.net.util.download.lib.client.model.DownloadProgress;

/**
 * The download records under the name the video screens use.
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /** The record for a download, null when there is none. */
    public DownloadProgress getDownloadInfo(String tag) {
        return DownloadRecordManager.getInstance().get(tag);
    }
}
