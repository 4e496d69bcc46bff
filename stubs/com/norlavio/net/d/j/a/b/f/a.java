// Stand-in: the HTTP helper library's HTTPS helper (SSL socket factory and trust manager pairs)
// under its shrunk name, built on the platform's TLS.
package com.norlavio.net.d.j.a.b.f;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class a {

    /** SSLParams: a socket factory and the trust manager it checks with. */
    public static class c_2 {
        public SSLSocketFactory a;
        public X509TrustManager b;
    }

    /** With the platform's default trust manager. */
    public static c_2 a() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return a((X509TrustManager) manager);
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    /** With the given trust manager. */
    public static c_2 a(X509TrustManager trustManager) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustManager}, null);
            c_2 params = new c_2();
            params.a = context.getSocketFactory();
            params.b = trustManager;
            return params;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
