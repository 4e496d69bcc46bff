/*
 * Holds one cache proxy server for the whole process and clears the video cache on demand.
 */
package com.norlavio.cheersmall.utils.videocache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.StorageUtils;
import com.norlavio.cheersmall.utils.GlideCacheUtil;

/**
 * 视频缓存：全应用共用一个缓存代理
 */
public class ProxyVideoCacheManager {
    private static HttpProxyCacheServer sharedProxy;

    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (sharedProxy == null) {
            // Building the proxy from the application context keeps the shared instance from
            // holding on to an activity.
            sharedProxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return sharedProxy;
    }

    /** 取消预加载并删除缓存文件夹里的一切(含子目录) */
    public static void clearAllCache(Context context) {
        // Preloads are cancelled before the directory is emptied, so queued tasks do not start
        // writing after the wipe.
        PreloadManager.getInstance(context).removeAllPreloadTask();
        GlideCacheUtil.getInstance().deleteContents(StorageUtils.getIndividualCacheDirectory(context));
    }
}
