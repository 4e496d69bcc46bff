/*
 * Callback RequestBuilder calls: success passes the server message as checkCode; failure passes
 * null.
 */
package com.norlavio.net.request.builder;

public interface RequestCallback<R> {

    void onRequestFailure(String errorMessage, String checkCode);

    void onRequestSuccess(R result, String checkCode);
}
