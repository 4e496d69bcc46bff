// Stand-in: the entry point of the HTTP helper library on OkHttp under its shrunk name; it keeps
// the application, the OkHttp client and the retry count that net/util/NetInitializer sets, for
// net/callback/HttpRequests to send with.
package com.norlavio.net.d.j.a.b;

import android.app.Application;

import g.a0;

import okhttp3.OkHttpClient;

public class a {
    private static final a INSTANCE = new a();
    private Application application;
    private OkHttpClient client;
    private int retryCount = 3;

    private a() {
    }

    /** getInstance */
    public static a h() {
        return INSTANCE;
    }

    /** init */
    public a a(Application application) {
        this.application = application;
        return this;
    }

    /** setOkHttpClient */
    public a a(a0 client) {
        this.client = client.okHttpClient();
        return this;
    }

    /** setRetryCount */
    public a a(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /** getOkHttpClient; a default client until one is set. */
    public synchronized OkHttpClient b() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** getRetryCount */
    public int c() {
        return retryCount;
    }
}
