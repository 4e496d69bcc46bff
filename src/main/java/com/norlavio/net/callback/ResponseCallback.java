/*
 * Reports a tagged ApiResponse subtype to the caller as success or failure.
 */
package com.norlavio.net.callback;

import com.norlavio.net.response.ApiResponse;

public interface ResponseCallback<T extends ApiResponse> {
    void onSuccess(String tag, T response);

    void onFailure(String tag, T response);
}
