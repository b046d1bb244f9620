package com.brivazo.mgjpaysdk.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The pid (caller id) of the running cashier, set when a cashier desk opens and sent with every
 * cashier request.
 */
public class PaysdkPidHolder {

    private static String sPid = "";

    private PaysdkPidHolder() {
    }

    public static void setPid(String pid) {
        sPid = pid == null ? "" : pid;
    }

    public static String pid() {
        return sPid;
    }

    /**
     * The request parameter carrying the pid ("_pid", as the cashier requests name it).
     */
    public static Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("_pid", sPid);
        return params;
    }
}
