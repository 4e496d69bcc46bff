/*
 * Serializable base for API replies carrying a code, a status and a tokenFail string; success
 * depends on code alone.
 */
package com.norlavio.net.response;

import java.io.Serializable;

public class ApiResponse implements Serializable {
    private int code;
    private int status;
    private String tokenFail;

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public String getTokenFail() {
        return tokenFail;
    }

    /**
     * Only code 200 counts as success; status is not checked.
     */
    public boolean isSuccess() {
        return 200 == code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTokenFail(String tokenFail) {
        this.tokenFail = tokenFail;
    }
}
