// Stand-in for OkGo's request parameters (HttpParams).
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {
    private final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }
}
