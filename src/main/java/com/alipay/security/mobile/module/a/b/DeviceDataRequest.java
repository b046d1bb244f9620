/*
 * Holds the fields of a device data report request as public members, which DeviceFpServiceImpl
 * reads directly. The accessors are private, so other classes cannot call them. They apply the
 * same conversions the service applies: each string passes through commonutils a_2.c, and a null
 * dataMap becomes an empty HashMap.
 */
package com.alipay.security.mobile.module.a.b;

import java.util.HashMap;
import java.util.Map;

/**
 * device data report request
 */
public final class DeviceDataRequest {
    /**
     * os type
     */
    public String os;

    /**
     * Like the fields below it, sent after passing through a_2.c in DeviceFpServiceImpl.
     */
    public String apdid;

    public String pubApdid;

    public String priApdid;

    public String token;

    public String umidToken;

    public String version;

    public String lastTime;

    /**
     * May be null; the service sends an empty map in that case.
     */
    public Map<String, String> dataMap;

    public DeviceDataRequest() {
    }

    /**
     * Returns the a_2.c form of the field rather than the raw value, matching what is sent.
     */
    private String getOs() {
        return com.alipay.security.mobile.module.commonutils.a_2.c(os);
    }

    private void setOs(String os) {
        this.os = os;
    }

    private void setDataMap(Map<String, String> dataMap) {
        this.dataMap = dataMap;
    }

    private String getApdid() {
        return com.alipay.security.mobile.module.commonutils.a_2.c(apdid);
    }

    private void setPubApdid(String pubApdid) {
        this.pubApdid = pubApdid;
    }

    private String getPubApdid() {
        return com.alipay.security.mobile.module.commonutils.a_2.c(pubApdid);
    }

    private void setPriApdid(String priApdid) {
        this.priApdid = priApdid;
    }

    private String getPriApdid() {
        return com.alipay.security.mobile.module.commonutils.a_2.c(priApdid);
    }

    private void setToken(String token) {
        this.token = token;
    }

    private String getToken() {
        return com.alipay.security.mobile.module.commonutils.a_2.c(token);
    }

    private void setUmidToken(String umidToken) {
        this.umidToken = umidToken;
    }

    private String getUmidToken() {
        return com.alipay.security.mobile.module.commonutils.a_2.c(umidToken);
    }

    private void setVersion(String version) {
        this.version = version;
    }

    private String getVersion() {
        return com.alipay.security.mobile.module.commonutils.a_2.c(version);
    }

    private void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    private String getLastTime() {
        return com.alipay.security.mobile.module.commonutils.a_2.c(lastTime);
    }

    private Map<String, String> getDataMap() {
        // When the field is null, a new map is returned on each call and never stored, so entries
        // put into it are lost.
        return this.dataMap == null ? new HashMap<String, String>() : this.dataMap;
    }
}
