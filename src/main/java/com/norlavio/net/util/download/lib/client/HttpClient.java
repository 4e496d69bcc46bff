/*
 * Wraps a URL in a FileRequest whose answer is to be a File.
 */
package com.norlavio.net.util.download.lib.client;

import com.norlavio.net.util.download.lib.client.request.FileRequest;

import java.io.File;

public class HttpClient {
    public static FileRequest<File> get(String url) {
        return new FileRequest<>(url);
    }
}
