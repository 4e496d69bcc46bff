// Stand-in for OkGo's logging interceptor: an OkHttp interceptor that writes each request and its
// answer to java.util.logging under the given tag.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {

    /** BODY writes the bodies too. */
    public enum Level {
        BODY
    }

    private final Logger logger;
    private Level printLevel;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level printLevel) {
        this.printLevel = printLevel;
    }

    /** The level the log lines are written at. */
    public void setColorLevel(java.util.logging.Level colorLevel) {
        this.colorLevel = colorLevel;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == null) {
            return chain.proceed(request);
        }
        String body = "";
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            body = buffer.readUtf8();
        }
        logger.log(colorLevel, "--> " + request.method() + " " + request.url() + " " + body);
        Response response = chain.proceed(request);
        logger.log(colorLevel, "<-- " + response.code() + " " + request.url() + " " + response.peekBody(1024 * 1024).string());
        return response;
    }
}
