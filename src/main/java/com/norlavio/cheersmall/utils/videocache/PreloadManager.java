/*
 * Warms the shared video cache proxy by reading the first part of each queued video through it on
 * a single background thread. Tasks are recorded per URL, so a URL is queued at most once until
 * all tasks are cleared. Clearing cancels and interrupts the pending and running reads.
 */
package com.norlavio.cheersmall.utils.videocache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 列表视频预加载：在后台经缓存代理读取视频开头的 PRELOAD_LENGTH 字节，代理把读到的内容缓存下来，
 * 播放时起播更快
 */
public class PreloadManager {
    private static final int PRELOAD_LENGTH = 512 * 1024;
    private static PreloadManager instance;

    /**
     * A single thread runs the preloads one after another, in the order they were added.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Finished tasks stay in the map, so a URL that already finished is also skipped until
     * removeAllPreloadTask clears the map.
     */
    private final Map<String, Future<?>> tasks = new HashMap<>();
    private final HttpProxyCacheServer proxy;

    private PreloadManager(Context context) {
        proxy = ProxyVideoCacheManager.getProxy(context);
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadManager(context.getApplicationContext());
        }
        return instance;
    }

    /** 加入预加载，已在队列中的地址不重复加入 */
    public synchronized void addPreloadTask(final String url, int position) {
        if (url == null || url.isEmpty() || tasks.containsKey(url)) {
            return;
        }
        tasks.put(url, executor.submit(new Runnable() {
            @Override
            public void run() {
                preload(url);
            }
        }));
    }

    /** 取消全部未完成的预加载 */
    public synchronized void removeAllPreloadTask() {
        for (Future<?> task : tasks.values()) {
            // cancel(true) interrupts a running read, which the read loop checks; tasks still
            // queued never start.
            task.cancel(true);
        }
        tasks.clear();
    }

    private void preload(String url) {
        HttpURLConnection connection = null;
        try {
            // Reading through the proxy URL, not the source, is what makes the proxy cache the
            // bytes.
            connection = (HttpURLConnection) new URL(proxy.getProxyUrl(url)).openConnection();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int read = 0;
                int n;
                // Stops at end of stream, on interrupt, or once at least 512 KiB (524288 bytes)
                // are read; the last 8 KiB read can overshoot the limit.
                while (read < PRELOAD_LENGTH && !Thread.currentThread().isInterrupted()
                        && (n = in.read(buffer)) != -1) {
                    read += n;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
