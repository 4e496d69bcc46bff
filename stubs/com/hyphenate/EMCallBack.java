// Stand-in for Hyphenate's EMCallBack (a chat service that can't be had): told how a request went.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
