/*
 * Holds the domestic (Home) and overseas (Abroad) shipment tracks for an order. Each getter writes
 * the matching type onto the track before returning it, so a caller sees type consistent with the
 * slot it read from.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.Serializable;

public class TrackLogsResp$Rst implements Serializable {
    final TrackLogsResp parent;
    private TrackLogsResp$Rst$Track Home;
    private TrackLogsResp$Rst$Track Abroad;

    public TrackLogsResp$Rst(TrackLogsResp parent) {
        this.parent = parent;
        try {
            // referencing BreakPreverified keeps the class patchable by hotpatch
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public TrackLogsResp$Rst$Track getHome() {
        // Sets type to 1 on every call, replacing whatever value came with the data; a null Home
        // is returned as null.
        if (Home != null) Home.type = 1;
        return Home;
    }

    public void setHome(TrackLogsResp$Rst$Track home) {
        Home = home;
    }

    public TrackLogsResp$Rst$Track getAbroad() {
        // Sets type to 0 on every call; a null Abroad is returned as null.
        if (Abroad != null) Abroad.type = 0;
        return Abroad ;
    }

    public void setAbroad(TrackLogsResp$Rst$Track abroad) {
        Abroad = abroad;
    }

}
