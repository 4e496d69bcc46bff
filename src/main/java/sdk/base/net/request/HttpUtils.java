/*
 * Sends one blocking JSON POST through a single shared OkHttp client and reads the whole body as
 * text. A missing body also gives null, and network failures reach the caller as IOException.
 */
package sdk.base.net.request;

import com.norlavio.net.callback.HttpRequests;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 同步的 HTTP 请求，只能在后台线程调用；地址经 HttpRequests.requestUrl 指向设置的 API 主机。
 */
public class HttpUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * POST 一段 JSON，返回应答正文；非 2xx 应答返回 null。
     */
    public static String postJson(String url, String json) throws IOException {
        Request request = new Request.Builder()
                .url(HttpRequests.requestUrl(url))
                .post(RequestBody.create(JSON, json))
                .build();
        Response response = client.newCall(request).execute();
        try {
            return response.isSuccessful() && response.body() != null ? response.body().string() : null;
        } finally {
            // Closing in finally releases the connection even when reading the body throws.
            response.close();
        }
    }
}
