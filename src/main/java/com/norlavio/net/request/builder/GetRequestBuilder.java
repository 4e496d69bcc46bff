/*
 * Builder with type code 0, so execute and its aliases send a GET request.
 */
package com.norlavio.net.request.builder;

import com.norlavio.net.response.ApiResponse;

public class GetRequestBuilder<R extends ApiResponse> extends RequestBuilder<R> {
    public GetRequestBuilder(Class<R> rClass, String url) {
        super(0, rClass, url);
    }
}
