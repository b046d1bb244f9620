/*
 * Coarse network classes, each holding the lowercase text sent in the header; for example,
 * getNetClass on NET_WIFI returns wifi.
 */
package com.brivazo.mwpsdk.mstate;

/**
 * Network classes written to the mw-nq header.
 */
public enum NetworkClassEnum {
    NET_2G("2g"),
    NET_3G("3g"),
    NET_4G("4g"),
    NET_WIFI("wifi"),
    NET_UNKONWN("unknown"),
    NET_NO("no");

    private final String netClass;

    NetworkClassEnum(String netClass) {
        this.netClass = netClass;
    }

    public String getNetClass() {
        return netClass;
    }
}
