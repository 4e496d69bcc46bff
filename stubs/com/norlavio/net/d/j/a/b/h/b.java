// Stand-in: the HTTP helper library's request headers (HttpHeaders) under its shrunk name.
package com.norlavio.net.d.j.a.b.h;

import java.util.LinkedHashMap;

public class b {
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    /** put */
    public void a(String key, String value) {
        headers.put(key, value);
    }
}
