/*
 * Collects string parameters and sends them through HttpRequests using a type code fixed at
 * construction: execute and its aliases send GET for type 0 and POST for type 1, while
 * executeWithFile and executeWithFiles upload one or many files whatever the type. Every path
 * wraps the caller's RequestCallback in a ResponseCallback that forwards success with the server
 * message as checkCode, and failure with a null checkCode and no result. The params map is handed
 * over as it stands when a request is sent, so addParam calls belong before that.
 */
package com.norlavio.net.request.builder;

import com.norlavio.net.callback.HttpRequests;
import com.norlavio.net.client.request.RequestCall;
import com.norlavio.net.config.ContextHolder;
import com.norlavio.net.response.ApiResponse;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class RequestBuilder<R extends ApiResponse> implements RequestCall<R> {
    /**
     * Shared by every request this builder sends; addParam is its only writer and stores
     * toString(), so every value is a String.
     */
    private HashMap<String, Object> params = new HashMap<>();
    private Class<R> clazz;
    /**
     * Passed to HttpRequests in the URL position; the subclass constructors fill it from their url
     * argument.
     */
    private String tag;
    // 请求类型：0 GET，1 POST，2 单文件上传，3 多文件上传
    private int type = 0;


    /**
     * type is not checked here; in execute only 0 and 1 lead to a request.
     */
    public RequestBuilder(int type, Class<R> clazz, String tag) {
        this.clazz = clazz;
        this.tag = tag;
        this.type = type;
    }

    private void dispatchRequest(RequestCallback<R> responseCallback) {
        // Types 2, 3 and any other value match no case, so execute sends nothing for them and the
        // callback is never called.
        switch (type) {
            case 0:
                sendRequest(responseCallback, 0, null);
                break;
            case 1:
                sendRequest(responseCallback, 1, null);
                break;

        }
    }

    @Override
    public void execute(RequestCallback<R> responseCallback) {
        dispatchRequest(responseCallback);
    }

    /**
     * execute under the names that other callers use.
     */
    public void enqueue(RequestCallback<R> responseCallback) {
        execute(responseCallback);
    }

    public void request(RequestCallback<R> responseCallback) {
        execute(responseCallback);
    }

    public void a(RequestCallback<R> responseCallback) {
        execute(responseCallback);
    }

    /**
     * executeWithFiles under the names that other callers use.
     */
    public void enqueue(RequestCallback<R> responseCallback, List<File> files) {
        executeWithFiles(responseCallback, files);
    }

    public void upload(RequestCallback<R> responseCallback, List<File> files) {
        executeWithFiles(responseCallback, files);
    }

    public void enqueue(RequestCallback<R> responseCallback, File file) {
        executeWithFile(responseCallback, file);
    }

    public void executeWithFile(RequestCallback<R> responseCallback, File file) {
        dispatchFile(responseCallback, file);
    }

    public void executeWithFiles(RequestCallback<R> responseCallback, List<File> files) {
        dispatchFiles(responseCallback, files);
    }


    private void sendRequest(final RequestCallback<R> responseCallback,
                             int real_type, File file) {
        // real_type, not the type field, selects the call; case 2 is reached only from
        // dispatchFile, and file is null in the other cases.
        switch (real_type) {
            case 0:
                HttpRequests.get(ContextHolder.getContext(), tag, params,
                        clazz, new com.norlavio.net.callback.ResponseCallback<R>() {
                            @Override
                            public void onSuccess(String message, R result) {
                                // Argument order is swapped here: HttpRequests gives (message,
                                // result) while RequestCallback takes (result, checkCode).
                                responseCallback.onRequestSuccess(result, message);
                            }

                            @Override
                            public void onFailure(String message, R result) {
                                responseCallback.onRequestFailure(message, null);
                            }
                        });
                break;
            case 1:
                HttpRequests.post(ContextHolder.getContext(), tag, params,
                        clazz, new com.norlavio.net.callback.ResponseCallback<R>() {
                            @Override
                            public void onSuccess(String message, R result) {
                                responseCallback.onRequestSuccess(result, message);
                            }

                            @Override
                            public void onFailure(String message, R result) {
                                responseCallback.onRequestFailure(message, null);
                            }
                        });
                break;
            case 2:
                HttpRequests.uploadFile(ContextHolder.getContext(), tag, file, params,
                        clazz, new com.norlavio.net.callback.ResponseCallback<R>() {
                            @Override
                            public void onSuccess(String message, R result) {
                                responseCallback.onRequestSuccess(result, message);
                            }

                            @Override
                            public void onFailure(String message, R result) {
                                responseCallback.onRequestFailure(message, null);
                            }
                        });
        }

    }

    private void dispatchFiles(RequestCallback<R> responseCallback, List<File> files) {
        sendFiles(responseCallback, 3, files);
    }

    private void dispatchFile(RequestCallback<R> responseCallback, File file) {
        // Single-file upload reuses sendRequest with code 2, whatever type this builder was built
        // with.
        sendRequest(responseCallback, 2, file);
    }

    private void sendFiles(final RequestCallback<R> responseCallback,
                           int real_type, List<File> files) {
        // Multi-file upload always goes to uploadFiles with the same params, tag and response
        // class as other requests.
        HttpRequests.uploadFiles(ContextHolder.getContext(), tag, files, params,
                clazz, new com.norlavio.net.callback.ResponseCallback<R>() {
                    @Override
                    public void onSuccess(String message, R result) {
                        responseCallback.onRequestSuccess(result, message);
                    }

                    @Override
                    public void onFailure(String message, R result) {
                        responseCallback.onRequestFailure(message, null);
                    }
                });
    }


    /**
     * Null values are skipped. An array or collection is joined with ","; anything else is
     * stored as toString(), so params holds only strings, and a repeated key replaces the earlier value.
     */
    public RequestBuilder<R> addParam(String key, Object value) {
        if (isNull(value))
            return this;
        if (value instanceof Object[]) value = java.util.Arrays.asList((Object[]) value);
        if (value instanceof java.util.Collection) value = android.text.TextUtils.join(",", (java.util.Collection<?>) value);
        params.put(key, value.toString());
        return this;
    }

    private boolean isNull(Object object) {
        if (object == null)
            return true;
        return false;
    }

}
