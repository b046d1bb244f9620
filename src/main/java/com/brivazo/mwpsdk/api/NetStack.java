package com.brivazo.mwpsdk.api;

/**
 * Which network stack requests go through: the legacy one or the newer (cronet) one.
 */
public enum NetStack {
    LEGACY(true),
    CHROMIUM(false);

    private final boolean legacy;

    NetStack(boolean legacy) {
        this.legacy = legacy;
    }

    public boolean isLegacy() {
        return legacy;
    }
}
