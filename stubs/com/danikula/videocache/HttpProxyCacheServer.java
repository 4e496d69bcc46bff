// Stand-in for videocache's HttpProxyCacheServer (not served by any registry): the local caching
// proxy is not run here, so the player is handed the original URL to play from the network.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
