/*
 * A job owns one DownloadProgress and mirrors its status in the inherited status field through
 * setStatus. start() saves the record as LOADING, posts onStart and hands download() to a shared
 * pool. download() picks the folder and file name, asks for the bytes after what is already on
 * disk and streams them into the file. It ends in FINISH or ERROR and saves the record either way.
 * remove() sets a volatile flag that the copy loop checks before each read, so a removed job stops
 * at the next buffer without reporting an end.
 */
package com.norlavio.net.util.download.lib.server.task;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.norlavio.net.callback.HttpRequests;
import com.norlavio.net.config.ContextHolder;
import com.norlavio.net.util.download.lib.client.db.DownloadRecordManager;
import com.norlavio.net.util.download.lib.client.model.DownloadProgress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file with the app's OkHttp client into its folder, going on from the bytes that
 * are already there (a Range request), and tells its listeners on the main thread.
 */
public class DownloadJob extends DownloadTask {
    /**
     * At most three downloads run at a time; further jobs wait in the pool's queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    public final DownloadProgress progress;
    private final List<DownloadCallback> callbacks = new ArrayList<>();
    /**
     * Written by remove() on the caller's thread and read by the copy loop on a pool thread, hence
     * volatile.
     */
    private volatile boolean removed;

    public DownloadJob(DownloadProgress progress) {
        this.progress = progress;
        // A job made from a saved record starts with that record's status, such as FINISH or
        // PAUSE.
        this.status = progress.status;
    }

    public DownloadJob priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public DownloadJob extra(Serializable extra) {
        progress.extra = extra;
        return this;
    }

    public DownloadJob register(DownloadCallback callback) {
        callbacks.add(callback);
        return this;
    }

    /** Keeps the record, so that the download can go on after a restart. */
    public DownloadJob save() {
        DownloadRecordManager.getInstance().replace(progress);
        return this;
    }

    /** Starts or goes on; a finished download whose file is there only reports onFinish again. */
    public void start() {
        // A job that is already loading is not started twice.
        if (status == DownloadProgress.LOADING) {
            return;
        }
        // A finished job whose file has been deleted falls through and downloads again.
        if (status == DownloadProgress.FINISH && progress.filePath != null && new File(progress.filePath).exists()) {
            final File done = new File(progress.filePath);
            post(new Runnable() {
                @Override
                public void run() {
                    for (DownloadCallback callback : callbacks) {
                        callback.onFinish(done, progress);
                    }
                }
            });
            return;
        }
        setStatus(DownloadProgress.LOADING);
        // Cleared so that a job removed earlier can run again.
        removed = false;
        save();
        post(new Runnable() {
            @Override
            public void run() {
                for (DownloadCallback callback : callbacks) {
                    callback.onStart(progress);
                }
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                download();
            }
        });
    }

    /** Stops the download and forgets its record; deleteFile also deletes what was saved. */
    public void remove(boolean deleteFile) {
        removed = true;
        DownloadRecordManager.getInstance().delete(progress.tag);
        if (deleteFile && progress.filePath != null) {
            new File(progress.filePath).delete();
        }
        post(new Runnable() {
            @Override
            public void run() {
                for (DownloadCallback callback : callbacks) {
                    callback.onRemove(progress);
                }
            }
        });
    }

    private void setStatus(int status) {
        this.status = status;
        progress.status = status;
    }

    private void download() {
        // Without a folder, the file goes to the app's files/download folder.
        File folder = new File(progress.folder != null ? progress.folder
                : new File(ContextHolder.getContext().getFilesDir(), "download").getPath());
        folder.mkdirs();
        if (progress.fileName == null) {
            // The name is the last path segment without query or fragment, so .../video/a.mp4?t=1
            // gives a.mp4.
            String path = progress.url.replaceAll("[?#].*", "");
            progress.fileName = path.substring(path.lastIndexOf('/') + 1);
        }
        File file = new File(folder, progress.fileName);
        progress.filePath = file.getPath();
        // The bytes already on disk are where the download resumes; with 1000 bytes there, the
        // request asks for bytes=1000-.
        long start = file.exists() ? file.length() : 0;
        // The URL goes through requestUrl, so the configured API host applies here as well.
        Request.Builder request = new Request.Builder().url(HttpRequests.requestUrl(progress.url));
        if (start > 0) {
            request.header("Range", "bytes=" + start + "-");
        }
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            // Only a 206 answer continues the file. A 200 means the server sent the whole file, so
            // it is written over from byte 0.
            boolean append = response.code() == 206;
            progress.currentSize = append ? start : 0;
            // With 1000 bytes kept and a Content-Length of 4000, totalSize is 5000. An unknown
            // length leaves it at -1, and fraction is not moved until the end.
            progress.totalSize = body.contentLength() < 0 ? -1 : progress.currentSize + body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int read;
                // removed is checked before every read, so a removal stops the copy within one
                // buffer.
                while (!removed && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    progress.currentSize += read;
                    if (progress.totalSize > 0) {
                        progress.fraction = (float) progress.currentSize / progress.totalSize;
                    }
                    // There is one post per buffer. Each runnable reads the shared progress, so
                    // listeners see the latest values, not those at posting time.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            for (DownloadCallback callback : callbacks) {
                                callback.onProgress(progress);
                            }
                        }
                    });
                }
            }
            if (removed) {
                // A removed job ends here with no status change, no record saved and no callback
                // besides onRemove.
                return;
            }
            progress.fraction = 1f;
            setStatus(DownloadProgress.FINISH);
            save();
            final File done = file;
            post(new Runnable() {
                @Override
                public void run() {
                    for (DownloadCallback callback : callbacks) {
                        callback.onFinish(done, progress);
                    }
                }
            });
        } catch (IOException | RuntimeException e) {
            // Reached for a non-2xx answer or a missing body, a failed read or write, or a
            // RuntimeException such as an unparseable URL in Request.Builder. The partial file is
            // kept, so a later start() resumes from it.
            progress.exception = e;
            setStatus(DownloadProgress.ERROR);
            save();
            post(new Runnable() {
                @Override
                public void run() {
                    for (DownloadCallback callback : callbacks) {
                        callback.onError(progress);
                    }
                }
            });
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
