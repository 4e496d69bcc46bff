// Stand-in: the HTTP helper library's request parameters (HttpParams) under its shrunk name.
package com.norlavio.net.d.j.a.b.h;

import java.util.LinkedHashMap;

public class c_2 {
    private final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    /** put */
    public void a(String key, String value) {
        params.put(key, value);
    }
}
