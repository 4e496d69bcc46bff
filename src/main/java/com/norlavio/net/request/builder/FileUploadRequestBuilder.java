/*
 * Builder with type code 2, which execute ignores; uploads go through executeWithFile or
 * executeWithFiles.
 */
package com.norlavio.net.request.builder;

import com.norlavio.net.response.ApiResponse;

public class FileUploadRequestBuilder<R extends ApiResponse> extends RequestBuilder<R> {
    public FileUploadRequestBuilder(Class<R> rClass, String url) {
        super(2, rClass, url);
    }
}
