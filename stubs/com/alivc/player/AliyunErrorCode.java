// Stand-in for the Aliyun player's AliyunErrorCode: the player's and its requests' error codes.
package com.alivc.player;

import android.content.Context;

public enum AliyunErrorCode {
    ALIVC_ERROR_LOADING_TIMEOUT(1001, "加载超时"),
    ALIVC_ERR_INVALID_INPUTFILE(1002, "无效的播放地址"),
    ALIVC_ERR_NO_NETWORK(1003, "网络不可用"),
    ALIVC_ERR_REQUEST_ERROR(1004, "请求错误"),
    ALIVC_ERR_DATA_ERROR(1005, "数据错误");

    private final int code;
    private final String description;

    AliyunErrorCode(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription(Context context) {
        return description;
    }
}
