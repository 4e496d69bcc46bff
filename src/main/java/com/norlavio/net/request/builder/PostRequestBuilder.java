/*
 * Builder with type code 1, so execute and its aliases send a POST request.
 */
package com.norlavio.net.request.builder;

import com.norlavio.net.response.ApiResponse;

public class PostRequestBuilder<R extends ApiResponse> extends RequestBuilder<R> {
    public PostRequestBuilder(Class<R> rClass, String url) {

        super(1, rClass, url);
    }
}
