// Stand-in for the Alipay tscenter device-fingerprint RPC interface (bug-track upload).
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
    /** Uploads one bug-track message; answers a JSON object whose "success" tells the outcome. */
    String a(String message);
}
