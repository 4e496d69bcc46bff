// Stand-in for OkGo, the HTTP helper library on OkHttp (not served by any registry): it keeps the
// application, the OkHttp client and the retry count that net/util/NetInitializer sets, for
// net/callback/HttpRequests to send with.
package com.lzy.okgo;

import android.app.Application;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private Application application;
    private OkHttpClient client;
    private int retryCount = 3;

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo init(Application application) {
        this.application = application;
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        this.client = client;
        return this;
    }

    public OkGo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /** A default client until one is set. */
    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
