/*
 * disableSslVerification builds a TLS SSLContext from the platform's default trust managers and
 * installs its socket factory as the default for HttpsURLConnection. The trust managers are loaded
 * once into the static trustManagers and reused on later calls. The instance methods are this
 * class's implementation of X509TrustManager.
 */
package com.taltedex.net.volley;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class FakeX509TrustManager implements X509TrustManager {
    /**
     * One shared empty array, returned by getAcceptedIssuers, so no new array is allocated per
     * call.
     */
    private static final X509Certificate[] EMPTY_CERTIFICATES = new X509Certificate[0];
    private static TrustManager[] trustManagers;

    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    public void checkServerTrusted(X509Certificate[] chain, String authType) {
    }

    public boolean isClientTrusted(X509Certificate[] chain) {
        return true;
    }

    public boolean isServerTrusted(X509Certificate[] chain) {
        return true;
    }

    public X509Certificate[] getAcceptedIssuers() {
        return EMPTY_CERTIFICATES;
    }


    /**
     * 使用平台默认的证书与主机名校验
     */
    public static void disableSslVerification() {
        // The default trust managers are loaded only on the first call. If loading fails, the
        // field stays null and the next call tries again.
        if (null == trustManagers) {
            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default set of CA
                // certificates.
                tmf.init((KeyStore) null);
                trustManagers = tmf.getTrustManagers();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyStoreException e) {
                e.printStackTrace();
            }
        }

        SSLContext sc = null;
        try {
            sc = SSLContext.getInstance("TLS");
            // A null key-manager array means no client certificate is offered; the trust managers
            // are the ones loaded above.
            sc.init(null, trustManagers, new java.security.SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        // The setting is process-wide, so every HttpsURLConnection created afterwards uses this
        // factory.
        HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());


    }

}
