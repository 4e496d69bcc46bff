package com.norlavio.cheersmall.utils.videocache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.r;

import java.io.File;

/**
 * 视频缓存：全应用共用一个缓存代理
 */
public class ProxyVideoCacheManager {
    private static HttpProxyCacheServer sharedProxy;

    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (sharedProxy == null) {
            sharedProxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return sharedProxy;
    }

    /** 取消预加载并删除全部已缓存的视频 */
    public static void clearAllCache(Context context) {
        PreloadManager.getInstance(context).removeAllPreloadTask();
        File[] files = r.b(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
