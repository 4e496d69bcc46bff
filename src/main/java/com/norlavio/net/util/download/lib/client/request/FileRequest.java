package com.norlavio.net.util.download.lib.client.request;

/**
 * A GET of a file, whose answer is kept as type T (a File).
 */
public class FileRequest<T> {
    public final String url;

    public FileRequest(String url) {
        this.url = url;
    }
}
