// Stand-in: OkHttp's OkHttpClient under its shrunk name (a0, with its Builder as a0.a), handing on
// to okhttp3.OkHttpClient 3.14.9. Only the members that net/util/NetInitializer calls.
package g;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class a0 {
    private final OkHttpClient client;

    a0(OkHttpClient client) {
        this.client = client;
    }

    /** The OkHttp client this one stands for. */
    public OkHttpClient okHttpClient() {
        return client;
    }

    /** OkHttpClient.Builder. */
    public static class a {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        /** addInterceptor */
        public a a(Interceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }

        /** connectTimeout */
        public a a(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        /** readTimeout */
        public a b(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        /** writeTimeout */
        public a c(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        /** sslSocketFactory */
        public a a(SSLSocketFactory factory, X509TrustManager trustManager) {
            builder.sslSocketFactory(factory, trustManager);
            return this;
        }

        /** hostnameVerifier */
        public a a(HostnameVerifier verifier) {
            builder.hostnameVerifier(verifier);
            return this;
        }

        /** build */
        public a0 a() {
            return new a0(builder.build());
        }
    }
}
