package com.norlavio.net.util;

import android.app.Application;

import g.a0;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class NetInitializer {
    public static void init(Application application) {
        // 公共请求头和公共参数（创建后未加入客户端）
        com.norlavio.net.d.j.a.b.h.b headers = new com.norlavio.net.d.j.a.b.h.b();
        headers.a("commonHeaderKey1", "commonHeaderValue1");
        headers.a("commonHeaderKey2", "commonHeaderValue2");
        com.norlavio.net.d.j.a.b.h.c_2 params = new com.norlavio.net.d.j.a.b.h.c_2();
        params.a("commonParamsKey1", "commonParamsValue1");
        params.a("commonParamsKey2", "这里支持中文参数");
        a0.a builder = new a0.a();
        //log相关
        com.norlavio.net.d.j.a.b.g.a loggingInterceptor = new com.norlavio.net.d.j.a.b.g.a("OkGo");
        loggingInterceptor.a(com.norlavio.net.d.j.a.b.g.a.a_2.BODY);
        loggingInterceptor.a(Level.INFO);
        builder.a(loggingInterceptor);
        //超时时间设置，600秒
        builder.b(600000L, TimeUnit.MILLISECONDS);
        builder.c(600000L, TimeUnit.MILLISECONDS);
        builder.a(600000L, TimeUnit.MILLISECONDS);

        com.norlavio.net.d.j.a.b.f.a.c_2 sslParams1 = com.norlavio.net.d.j.a.b.f.a.a();
        com.norlavio.net.d.j.a.b.f.a.a(new NetInitializer.TrustAllCertificateManager());
        builder.a(sslParams1.a, sslParams1.b);
        //主机名校验
        builder.a(new NetInitializer.DefaultHostnameVerifier());

        com.norlavio.net.d.j.a.b.a client = com.norlavio.net.d.j.a.b.a.h();
        client.a(application);
        client.a(builder.a());
        //设置重连次数
        client.a(3);
    }

    /**
     * Gives the same answer as HttpsURLConnection's default hostname verifier.
     */
    private static class DefaultHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    /**
     * Every check goes to the platform's default X509 trust manager, so any chain that manager
     * rejects still throws CertificateException.
     */
    private static class TrustAllCertificateManager implements X509TrustManager {

        /**
         * Loaded once per instance. A failure here surfaces as IllegalStateException from the
         * constructor.
         */
        private final X509TrustManager platformTrustManager = loadPlatformTrustManager();

        private static X509TrustManager loadPlatformTrustManager() {
            try {
                TrustManagerFactory factory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the system default trust store.
                factory.init((KeyStore) null);
                // The first X509TrustManager found is used. If there is none, construction fails.
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            throw new IllegalStateException("No X509TrustManager available");
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return platformTrustManager.getAcceptedIssuers();
        }
    }


}
