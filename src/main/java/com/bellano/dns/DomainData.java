/*
 * A mutable holder for one domain's resolution state: its carrier, ttl and time values, its
 * candidate IP list, the chosen IP and an internal-IP flag. The constructor sets the strings to
 * "", the numbers to 0, the list and selectIp to null, and the flag to false.
 */
package com.bellano.dns;

import com.brivazo.hotpatch.BreakPreverified;

import java.util.ArrayList;

public class DomainData {

    /**
     * 域名
     */
    public String domain;

    /**
     * 接入商
     */
    public String carrier;
    public long ttl;
    public long time;
    public ArrayList<String> ipList;

    /**
     * 最终选定的IP地址
     */
    public String selectIp;

    /**
     * 是否是内部IP
     */
    public boolean isInternalIp;

    public DomainData() {
        try {
            // keeps a reference to the hotpatch marker class
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable e) {
        }
        domain = "";
        carrier = "";
        ttl = 0;
        time = 0;
        ipList = null;
        selectIp = null;
        isInternalIp = false;
    }
}
