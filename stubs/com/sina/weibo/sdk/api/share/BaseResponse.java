// Stand-in for the Weibo SDK's BaseResponse (a sharing service that can't be had): how a share
// went (errCode is one of WBConstants.ErrorCode).
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
    public String errMsg;
}
