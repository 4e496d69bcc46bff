package com.norlavio.net.client.request;

/**
 * A built request under its other name; RequestBuilder implements it.
 */
public interface RequestCall<R> {
    void execute(com.norlavio.net.request.builder.RequestCallback<R> responseCallback);
}
