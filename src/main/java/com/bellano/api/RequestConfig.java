package com.bellano.api;

import com.bellano.dns.DomainData;
import com.bellano.dns.HttpDnsManager;

import java.util.HashMap;
import java.util.Map;

/**
 * What one request is built with: the system (built-in) and auth parameters and the salt that
 * signs them, the event it reports to, and the HTTP DNS to look its host up in.
 */
final class RequestConfig {
    private final Map<String, String> builtInParameters;
    private final Map<String, String> authParameters;
    private final String salt;
    private NetworkEvent networkEvent;
    private boolean enableHttpDns = false;
    private HttpDnsManager httpDnsManager;

    /** No system or auth parameters and no salt: the request goes unsigned. */
    RequestConfig() {
        this(null, null, "");
    }

    RequestConfig(Map<String, String> builtInParameters, Map<String, String> authParameters, String salt) {
        this.builtInParameters = builtInParameters == null ? new HashMap<String, String>() : builtInParameters;
        this.authParameters = authParameters;
        this.salt = salt == null ? "" : salt;
    }

    Map<String, String> builtInParameters() {
        return builtInParameters;
    }

    /** Null when the user is not logged in. */
    Map<String, String> authParameters() {
        return authParameters;
    }

    String salt() {
        return salt;
    }

    void setNetworkEvent(NetworkEvent event) {
        this.networkEvent = event;
    }

    NetworkEvent networkEvent() {
        return networkEvent;
    }

    void setEnableHttpDns(boolean enable) {
        this.enableHttpDns = enable;
    }

    boolean enableHttpDns() {
        return enableHttpDns;
    }

    void setHttpDnsManager(HttpDnsManager manager) {
        this.httpDnsManager = manager;
    }

    /** Null when no HTTP DNS is set or it knows no address for the authority. */
    DomainData lookupDns(String authority) {
        return httpDnsManager == null ? null : httpDnsManager.lookupDns(authority);
    }
}
