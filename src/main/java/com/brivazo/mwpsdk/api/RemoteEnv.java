package com.brivazo.mwpsdk.api;

/**
 * The server environment MWP requests go to; each has its gateway host.
 */
public enum RemoteEnv {
    ONLINE("api.mwp.example", false),
    PRE("pre.mwp.example", false),
    DAILY("daily.mwp.example", true);

    private final String host;
    private final boolean daily;

    RemoteEnv(String host, boolean daily) {
        this.host = host;
        this.daily = daily;
    }

    public String getHost() {
        return host;
    }

    /**
     * The test environment, whose certificates are not checked.
     */
    public boolean isDaily() {
        return daily;
    }
}
