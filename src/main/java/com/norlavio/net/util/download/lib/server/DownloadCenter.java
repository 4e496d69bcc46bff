package com.norlavio.net.util.download.lib.server;

import com.norlavio.net.util.download.lib.client.model.DownloadProgress;
import com.norlavio.net.util.download.lib.client.request.FileRequest;
import com.norlavio.net.util.download.lib.server.manager.DownloadManager;
import com.norlavio.net.util.download.lib.server.task.DownloadJob;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes the download tasks and keeps them by tag.
 */
public class DownloadCenter extends DownloadManager {
    private static final DownloadCenter INSTANCE = new DownloadCenter();

    public static DownloadCenter getInstance() {
        return INSTANCE;
    }

    /** A task for the request; null folder or fileName leave the choice to the task. */
    public static DownloadJob newTask(String tag, String name, String folder, String fileName, FileRequest<File> request) {
        DownloadProgress progress = new DownloadProgress();
        progress.tag = tag;
        progress.url = request.url;
        progress.folder = folder;
        progress.fileName = fileName;
        DownloadJob job = new DownloadJob(progress);
        synchronized (INSTANCE) {
            INSTANCE.tasks.put(tag, job);
        }
        return job;
    }

    /** Tasks for saved records, reusing the task a tag already has. */
    public static List<DownloadJob> restore(List<DownloadProgress> progresses) {
        List<DownloadJob> jobs = new ArrayList<>();
        synchronized (INSTANCE) {
            for (DownloadProgress progress : progresses) {
                DownloadJob job = INSTANCE.tasks.get(progress.tag);
                if (job == null) {
                    if (progress.status == DownloadProgress.LOADING) {
                        progress.status = DownloadProgress.PAUSE;
                    }
                    job = new DownloadJob(progress);
                    INSTANCE.tasks.put(progress.tag, job);
                }
                jobs.add(job);
            }
        }
        return jobs;
    }

    /** Stops and forgets every task; deleteFiles also deletes what they saved. */
    public synchronized void removeAll(boolean deleteFiles) {
        for (DownloadJob job : new ArrayList<>(tasks.values())) {
            job.remove(deleteFiles);
        }
        tasks.clear();
    }
}
