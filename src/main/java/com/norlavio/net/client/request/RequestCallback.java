package com.norlavio.net.client.request;

/**
 * The request callback under its other package name; RequestCall.execute takes it.
 */
public interface RequestCallback<R> extends com.norlavio.net.request.builder.RequestCallback<R> {
}
