/*
 * Turns a parameter map into an OkHttp request: a query string for get, a form body for post and
 * multipart for the uploads. The URL goes through requestUrl and the request is enqueued on OkGo's
 * client. A failed connection is retried by enqueueing the request again until OkGo's retry count
 * runs out. The response body is then read once, checked for a 2xx code and parsed with Gson.
 * Whatever the outcome, the callback runs on the main looper through deliver, not on OkHttp's
 * worker thread.
 */
package com.norlavio.net.callback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.norlavio.cheersmall.R;
import com.norlavio.net.config.ApiConfig;
import com.norlavio.net.response.ApiResponse;
import com.norlavio.net.util.GsonUtil;
import com.norlavio.net.util.LogUtil2;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends a request with the client that NetInitializer set up, parses the JSON answer into the
 * given response class and calls back on the main thread: onSuccess(body, response) for a 2xx
 * answer that parses; onFailure(message, null) otherwise, where message is str_net_error when the
 * server can't be reached (after the client's retries), the answer's body for a non-2xx answer
 * (str_server_error when it has none), and str_server_error for a body that doesn't parse.
 */
public class HttpRequests {
    /**
     * Every uploaded file goes out with this generic type, whatever its extension.
     */
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    /**
     * Values become text through String.valueOf, so a null value is sent as "null", and params
     * must not be null. A URL that doesn't parse after requestUrl fails at once with
     * str_net_error, and no call is made.
     */
    public static <T extends ApiResponse> void get(Context context, String url, Map<String, Object> params,
                                                   Class<T> clazz, ResponseCallback<T> callback) {
        HttpUrl httpUrl = HttpUrl.parse(requestUrl(url));
        if (httpUrl == null) {
            fail(context, callback, R.string.str_net_error, url);
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            // addQueryParameter encodes the value and appends it after any query the URL already
            // has, so {page=2} adds page=2.
            builder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        send(context, new Request.Builder().url(builder.build()), clazz, callback);
    }

    public static <T extends ApiResponse> void post(Context context, String url, Map<String, Object> params,
                                                    Class<T> clazz, ResponseCallback<T> callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            body.add(param.getKey(), String.valueOf(param.getValue()));
        }
        sendTo(context, url, body.build(), clazz, callback);
    }

    /**
     * The params go first as text parts, then the file as a part named "file".
     */
    public static <T extends ApiResponse> void uploadFile(Context context, String url, File file, Map<String, Object> params,
                                                          Class<T> clazz, ResponseCallback<T> callback) {
        MultipartBody.Builder body = multipart(params);
        body.addFormDataPart("file", file.getName(), RequestBody.create(FILE_TYPE, file));
        sendTo(context, url, body.build(), clazz, callback);
    }

    public static <T extends ApiResponse> void uploadFiles(Context context, String url, List<File> files, Map<String, Object> params,
                                                           Class<T> clazz, ResponseCallback<T> callback) {
        MultipartBody.Builder body = multipart(params);
        // Every file uses the same part name "file"; an empty list sends only the params.
        for (File file : files) {
            body.addFormDataPart("file", file.getName(), RequestBody.create(FILE_TYPE, file));
        }
        sendTo(context, url, body.build(), clazz, callback);
    }

    /**
     * The URL a request goes to: with ApiConfig.apiHost set, its scheme://host[:port] takes the
     * place of the URL's own, path and query kept, and a URL without a host is joined to it.
     */
    public static String requestUrl(String url) {
        String host = ApiConfig.apiHost;
        if (host == null || host.isEmpty() || url == null) {
            return url;
        }
        // Dropping a trailing slash keeps the joins below from making a double slash.
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        int hostStart = url.indexOf("://");
        // No scheme means a relative URL: "user/info" and "/user/info" both become apiHost +
        // "/user/info".
        if (hostStart < 0) {
            return host + (url.startsWith("/") ? "" : "/") + url;
        }
        hostStart += 3;
        int pathStart = url.length();
        for (char c : new char[]{'/', '?', '#'}) {
            int i = url.indexOf(c, hostStart);
            if (i >= 0 && i < pathStart) {
                pathStart = i;
            }
        }
        return host + url.substring(pathStart);
    }

    private static MultipartBody.Builder multipart(Map<String, Object> params) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> param : params.entrySet()) {
            body.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
        }
        return body;
    }

    /**
     * Every request with a body is sent as POST.
     */
    private static <T extends ApiResponse> void sendTo(Context context, String url, RequestBody body,
                                                       Class<T> clazz, ResponseCallback<T> callback) {
        HttpUrl httpUrl = HttpUrl.parse(requestUrl(url));
        if (httpUrl == null) {
            fail(context, callback, R.string.str_net_error, url);
            return;
        }
        send(context, new Request.Builder().url(httpUrl).post(body), clazz, callback);
    }

    private static <T extends ApiResponse> void send(Context context, Request.Builder request,
                                                     Class<T> clazz, ResponseCallback<T> callback) {
        OkGo net = OkGo.getInstance();
        // The retry count is read at send time, so a change to OkGo's setting applies only to
        // later requests.
        enqueue(net.getOkHttpClient(), request.build(), net.getRetryCount(), context, clazz, callback);
    }

    /**
     * retries counts down once per failed attempt, so a count of 3 tries a request up to 4 times.
     * Each retry makes a new Call from the same Request, since an OkHttp Call can run only once.
     */
    private static <T extends ApiResponse> void enqueue(final OkHttpClient client, final Request request, final int retries,
                                                        final Context context, final Class<T> clazz,
                                                        final ResponseCallback<T> callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (retries > 0) {
                    enqueue(client, request, retries - 1, context, clazz, callback);
                } else {
                    LogUtil2.logWarn(request.url() + " " + e);
                    fail(context, callback, R.string.str_net_error, request.url().toString());
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                // The try block closes the body after string() has read all of it; a missing body
                // counts as empty.
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    // A body that breaks off while being read is handled like a connection
                    // failure, so it is retried too.
                    onFailure(call, e);
                    return;
                }
                if (!response.isSuccessful()) {
                    LogUtil2.logWarn(request.url() + " " + response.code() + " " + body);
                    // A non-2xx answer is not retried; its raw body text becomes the message.
                    final String message = TextUtils.isEmpty(body)
                            ? context.getString(R.string.str_server_error) : body;
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(message, null);
                        }
                    });
                    return;
                }
                T parsed;
                try {
                    // Gson throws a RuntimeException for malformed JSON and returns null for an
                    // empty body; both end in str_server_error below.
                    parsed = GsonUtil.getGson().fromJson(body, clazz);
                } catch (RuntimeException e) {
                    LogUtil2.logWarn(request.url() + " " + e);
                    parsed = null;
                }
                if (parsed == null) {
                    fail(context, callback, R.string.str_server_error, body);
                    return;
                }
                // Final copies let the anonymous Runnable capture them.
                final T result = parsed;
                final String text = body;
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(text, result);
                    }
                });
            }
        });
    }

    /**
     * The message is looked up on the calling thread, and detail only goes to the log. The
     * callback's second argument is always null here.
     */
    private static <T extends ApiResponse> void fail(Context context, final ResponseCallback<T> callback,
                                                     int messageId, String detail) {
        LogUtil2.logWarn("request failed: " + detail);
        final String message = context.getString(messageId);
        deliver(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(message, null);
            }
        });
    }

    private static void deliver(Runnable runnable) {
        // Each call makes a new Handler on the main looper; the runnable runs after whatever the
        // main thread is doing.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
