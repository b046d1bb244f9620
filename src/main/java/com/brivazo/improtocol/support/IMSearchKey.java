package com.brivazo.improtocol.support;

/**
 * Builds the string keys under which packets are looked up: "sid_cid" for the protocol registry,
 * "seqNo_sid_cid" for a request waiting for its answer.
 */
public final class IMSearchKey {

    private IMSearchKey() {
    }

    public static String build(int sid, int cid) {
        return sid + "_" + cid;
    }

    public static String build(int seqNo, int sid, int cid) {
        return seqNo + "_" + sid + "_" + cid;
    }
}
