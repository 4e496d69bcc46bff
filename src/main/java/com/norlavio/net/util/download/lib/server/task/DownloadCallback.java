/*
 * DownloadJob calls these on every registered listener in registration order, from runnables
 * posted to the main looper.
 */
package com.norlavio.net.util.download.lib.server.task;

import com.norlavio.net.util.download.lib.client.model.DownloadProgress;

import java.io.File;

/**
 * A download's listener; every method is called on the main thread.
 */
public abstract class DownloadCallback {
    public final String tag;

    public DownloadCallback(String tag) {
        this.tag = tag;
    }

    public abstract void onStart(DownloadProgress progress);

    /**
     * Called once for each buffer of up to 8192 bytes written.
     */
    public abstract void onProgress(DownloadProgress progress);

    /**
     * Also called when start() finds the job already finished and its file present.
     */
    public abstract void onFinish(File file, DownloadProgress progress);

    public abstract void onError(DownloadProgress progress);

    public abstract void onRemove(DownloadProgress progress);
}
