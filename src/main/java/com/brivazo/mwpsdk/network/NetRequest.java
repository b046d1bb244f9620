/*
 * Holds one outgoing network call. The constructor stores the four values as given and each getter
 * returns that same reference, so the maps are not copied and later changes by the caller show
 * through.
 */
package com.brivazo.mwpsdk.network;

import com.brivazo.mwpsdk.domain.NetWorkProperty;

import java.util.Map;

/**
 * What the network client sends: the full URL, headers, form data (POST) and transport settings.
 */
public class NetRequest {

    private final String url;
    private final Map<String, String> headers;
    private final Map<String, String> data;
    private final NetWorkProperty property;

    /**
     * No argument is checked, so a null map or property is stored and returned as null.
     */
    public NetRequest(String url, Map<String, String> headers, Map<String, String> data, NetWorkProperty property) {
        this.url = url;
        this.headers = headers;
        this.data = data;
        this.property = property;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getData() {
        return data;
    }

    public NetWorkProperty getProperty() {
        return property;
    }
}
