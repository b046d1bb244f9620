/*
 * The two URL schemes an MWP request can use, each holding the text its URL begins with.
 */
package com.brivazo.mwpsdk.domain;

public enum ProtocolEnum {
    HTTP("http://"),
    HTTPSECURE("https://");

    private final String protocol;

    ProtocolEnum(String protocol) {
        this.protocol = protocol;
    }

    /**
     * The URL prefix, scheme and "://".
     */
    public String getProtocol() {
        return protocol;
    }
}
