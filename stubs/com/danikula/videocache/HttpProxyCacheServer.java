package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the videocache library's HttpProxyCacheServer (not served by any registry). No local
 * proxy runs: a video that is fully cached in the cache folder (r.b) is played from its file, any
 * other is played from its own URL. Files get into the cache through getCacheFile, which the
 * app's preloader fills.
 */
public class HttpProxyCacheServer {
    private final File cacheDir;

    public HttpProxyCacheServer(Context context) {
        cacheDir = r.b(context);
    }

    public String getProxyUrl(String url) {
        File file = getCacheFile(url);
        return file.exists() ? Uri.fromFile(file).toString() : url;
    }

    /** The shrunk name of getProxyUrl. */
    public String b(String url) {
        return getProxyUrl(url);
    }

    public boolean isCached(String url) {
        return getCacheFile(url).exists();
    }

    /** The cache file of a URL: the MD5 of the URL, in the cache folder. */
    public File getCacheFile(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes());
            return new File(cacheDir, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
