/*
 * One shipment leg: carrier, tracking number, official link, a domestic or overseas type and its
 * list of Log entries. TrackLogsResp$Rst holds two of these and overwrites type whenever one is
 * read through its getters. official_http and type have no accessors here and are read as public
 * fields.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.brivazo.hotpatch.BreakPreverified;

import java.util.ArrayList;

public class TrackLogsResp$Rst$Track {
    public String logistic_provider;
    public String logistic_no;
    public String official_http;//官方链接
    /**
     * Overwritten by TrackLogsResp$Rst: getHome sets it to 1 and getAbroad to 0, so the value read
     * depends on which getter last returned this track.
     */
    public int type; //0=海外，1=国内
    /**
     * May be null; setTrackings stores the list given without copying it.
     */
    public ArrayList<TrackLogsResp$Rst$Log> trackings;

    final TrackLogsResp$Rst parent;

    public TrackLogsResp$Rst$Track(TrackLogsResp$Rst parent) {
        this.parent = parent;
        try {
            // referencing BreakPreverified keeps the class patchable by hotpatch
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public String getLogistic_provider() {
        return logistic_provider;
    }

    public void setLogistic_provider(String logistic_provider) {
        this.logistic_provider = logistic_provider;
    }

    public String getLogistic_no() {
        return logistic_no;
    }

    public void setLogistic_no(String logistic_no) {
        this.logistic_no = logistic_no;
    }

    public ArrayList<TrackLogsResp$Rst$Log> getTrackings() {
        return trackings;
    }

    public void setTrackings(ArrayList<TrackLogsResp$Rst$Log> trackings) {
        this.trackings = trackings;
    }
}
