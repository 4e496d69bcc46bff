// Stand-in for Qiyu's YSFUserInfo: who the customer is, data as a JSON array of key/value entries.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
