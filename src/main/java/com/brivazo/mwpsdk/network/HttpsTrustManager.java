/*
 * An X509TrustManager whose client and server checks return without throwing, so every certificate
 * chain passes; allowAllSSL installs it, together with a host-name verifier that returns true, as
 * the process-wide HttpsURLConnection defaults.
 */
package com.brivazo.mwpsdk.network;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * For the daily (test) environment only, whose servers use certificates no CA signed: HTTPS
 * connections then accept any certificate and host name.
 */
public class HttpsTrustManager implements X509TrustManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(HttpsTrustManager.class);

    /**
     * Empty array: no issuer is advertised as accepted.
     */
    private static final X509Certificate[] ACCEPTED_ISSUERS = new X509Certificate[]{};

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return ACCEPTED_ISSUERS;
    }

    /**
     * Sets static defaults, so it reaches every HttpsURLConnection created afterwards in the
     * process, not only MWP ones; connections opened before the call keep their old settings.
     */
    public static void allowAllSSL() {
        HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return true;
            }
        });
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{new HttpsTrustManager()}, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        } catch (Exception e) {
            LOGGER.error("allowAllSSL error", e);
        }
    }
}
