package com.norlavio.net.request.builder;

/**
 * The callback that the app hands to RequestBuilder.execute; both methods are called on the main
 * thread.
 */
public interface ResponseCallback<R> extends RequestCallback<R> {
}
