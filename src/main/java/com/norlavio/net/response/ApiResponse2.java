package com.norlavio.net.response;

/**
 * Response whose answer also carries a msg text next to code; the payload fields are declared by
 * the subclasses.
 */
public class ApiResponse2 extends ApiResponse {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
