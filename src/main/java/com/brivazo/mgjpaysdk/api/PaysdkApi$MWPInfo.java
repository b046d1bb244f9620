/*
 * Describes one MWP API call: its name, integer version and a fallback URL, which
 * PFRequest.toApiRequest passes as the request URL. apiVersionString formats the version for the
 * remote layer according to the current pid from PaysdkPidHolder, and equals and hashCode compare
 * all three fields.
 */
package com.brivazo.mgjpaysdk.api;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mgjpaysdk.util.PaysdkPidHolder;

public class PaysdkApi$MWPInfo {
    public final String apiName;
    public final int    apiVersion;
    public final String degradeUrl;

    public PaysdkApi$MWPInfo(String apiName, int apiVersion, String degradeUrl) {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
        this.apiName = apiName;
        this.apiVersion = apiVersion;
        this.degradeUrl = degradeUrl;
    }

    public PaysdkApi$MWPInfo(String apiName, int apiVersion) {
        this(apiName, apiVersion, null);
    }

    /**
     * Version 0 or below gives null, meaning no version; with pid "tsj" version 1 gives "1_3rd",
     * otherwise "1". The pid is read on every call, so the result follows later pid changes.
     */
    public String apiVersionString() {
        if (apiVersion <= 0) {
            return null;
        }
        if (isForTSJ()) {
            return apiVersion + "_3rd";
        }
        return String.valueOf(apiVersion);
    }
    private boolean isForTSJ() {
        return "tsj".equals(PaysdkPidHolder.pid());
    }

    @SuppressWarnings("all")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PaysdkApi$MWPInfo)) return false;

        PaysdkApi$MWPInfo that = (PaysdkApi$MWPInfo) o;

        if (apiVersion != that.apiVersion) return false;
        if (!apiName.equals(that.apiName)) return false;
        return degradeUrl != null ? degradeUrl.equals(that.degradeUrl) : that.degradeUrl == null;
    }

    @Override
    public int hashCode() {
        int result = apiName.hashCode();
        result = 31 * result + apiVersion;
        result = 31 * result + (degradeUrl != null ? degradeUrl.hashCode() : 0);
        return result;
    }
}
