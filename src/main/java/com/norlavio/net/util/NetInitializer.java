/*
 * Builds the OkHttpClient that OkGo uses for requests and installs it in the OkGo singleton. init
 * adds a logging interceptor that prints full bodies, sets read, write and connect timeouts of
 * 600000 ms, takes the socket factory and trust manager from HttpsUtils, and sets a hostname
 * verifier that defers to the platform default. OkGo is initialised with the application before
 * the client is set, and the retry count is set to 3 afterwards. The nested trust manager passes
 * every check to the platform's default X509 trust manager.
 */
package com.norlavio.net.util;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.https.HttpsUtils;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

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

import okhttp3.OkHttpClient;

public class NetInitializer {
    public static void init(Application application) {
        // 公共请求头和公共参数（创建后未加入客户端）
        HttpHeaders headers = new HttpHeaders();
        headers.put("commonHeaderKey1", "commonHeaderValue1");
        headers.put("commonHeaderKey2", "commonHeaderValue2");
        HttpParams params = new HttpParams();
        params.put("commonParamsKey1", "commonParamsValue1");
        params.put("commonParamsKey2", "这里支持中文参数");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);
        //超时时间设置，600秒
        builder.readTimeout(600000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(600000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(600000L, TimeUnit.MILLISECONDS);

        // The builder receives the factory and its trust manager from this one result, since
        // sslSocketFactory takes the two as a matching pair.
        HttpsUtils.SSLParams sslParams1 = HttpsUtils.getSslSocketFactory();
        HttpsUtils.getSslSocketFactory(new NetInitializer.TrustAllCertificateManager());
        builder.sslSocketFactory(sslParams1.sSLSocketFactory, sslParams1.trustManager);
        //主机名校验
        builder.hostnameVerifier(new NetInitializer.DefaultHostnameVerifier());

        // init(application) runs before setOkHttpClient, so the built client is installed on an
        // OkGo instance that already has its application.
        OkGo client = OkGo.getInstance();
        client.init(application);
        client.setOkHttpClient(builder.build());
        //设置重连次数
        client.setRetryCount(3);
    }

    private static class DefaultHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Uses the verifier HttpsURLConnection applies by default, so host names are checked
            // as that connection would check them.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    private static class TrustAllCertificateManager implements X509TrustManager {

        /**
         * Loaded when each instance is constructed; construction throws IllegalStateException if
         * no manager can be found.
         */
        private final X509TrustManager platformTrustManager = loadPlatformTrustManager();

        /**
         * Initialising the factory with a null KeyStore loads the system's default trusted
         * certificates; the first X509TrustManager found is returned, and a setup error or the
         * lack of one becomes IllegalStateException.
         */
        private static X509TrustManager loadPlatformTrustManager() {
            try {
                TrustManagerFactory factory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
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

        /**
         * All three methods forward unchanged, so this manager accepts and rejects exactly what
         * the platform manager does.
         */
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
