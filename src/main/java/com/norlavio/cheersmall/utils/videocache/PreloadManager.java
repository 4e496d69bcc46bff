package com.norlavio.cheersmall.utils.videocache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 列表视频预加载：在后台把视频下载进缓存，之后经 ProxyVideoCacheManager 取到的地址即为本地文件
 */
public class PreloadManager {
    private static PreloadManager instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<String, Future<?>> tasks = new LinkedHashMap<>();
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

    /** 加入预加载；已缓存或已在队列中的地址不重复加入 */
    public synchronized void addPreloadTask(final String url, int position) {
        if (url == null || url.isEmpty() || tasks.containsKey(url) || proxy.isCached(url)) {
            return;
        }
        tasks.put(url, executor.submit(new Runnable() {
            @Override
            public void run() {
                download(url);
            }
        }));
    }

    /** 取消全部未完成的预加载 */
    public synchronized void removeAllPreloadTask() {
        for (Future<?> task : tasks.values()) {
            task.cancel(true);
        }
        tasks.clear();
    }

    private void download(String url) {
        File target = proxy.getCacheFile(url);
        File temp = new File(target.getPath() + ".download");
        HttpURLConnection connection = null;
        try {
            target.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    out.write(buffer, 0, n);
                }
            }
            temp.renameTo(target);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            temp.delete();
            synchronized (this) {
                tasks.remove(url);
            }
        }
    }
}
