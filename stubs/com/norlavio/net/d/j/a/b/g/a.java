// Stand-in: the HTTP helper library's logging interceptor under its shrunk name; an OkHttp
// interceptor that writes each request and its answer to java.util.logging under the given tag.
package com.norlavio.net.d.j.a.b.g;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class a implements Interceptor {

    /** Print level; BODY writes the bodies too. */
    public enum a_2 {
        BODY
    }

    private final Logger logger;
    private a_2 printLevel;
    private Level level = Level.INFO;

    public a(String tag) {
        logger = Logger.getLogger(tag);
    }

    /** setPrintLevel */
    public void a(a_2 printLevel) {
        this.printLevel = printLevel;
    }

    /** setColorLevel */
    public void a(Level level) {
        this.level = level;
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
        logger.log(level, "--> " + request.method() + " " + request.url() + " " + body);
        Response response = chain.proceed(request);
        logger.log(level, "<-- " + response.code() + " " + request.url() + " " + response.peekBody(1024 * 1024).string());
        return response;
    }
}
