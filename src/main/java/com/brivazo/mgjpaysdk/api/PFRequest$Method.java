/*
 * Lists the two HTTP methods with the integer codes handed to the network layer, GET as 0 and POST
 * as 1, and converts between enum and code.
 */
package com.brivazo.mgjpaysdk.api;

import com.brivazo.hotpatch.BreakPreverified;

public enum PFRequest$Method {

    GET(0),
    POST(1);

    private int method;

    PFRequest$Method(int method) {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
        this.method = method;
    }

    public int toInt() {
        return method;
    }

    /**
     * Scans values() linearly; any code other than 0 or 1 raises IllegalArgumentException rather
     * than returning null.
     */
    public static PFRequest$Method fromInt(int method) {
        for (PFRequest$Method value : PFRequest$Method.values()) {
            if (value.toInt() == method) {
                return value;
            }
        }
        throw new IllegalArgumentException("Cannot find Method enum for type: " + method);
    }
}
