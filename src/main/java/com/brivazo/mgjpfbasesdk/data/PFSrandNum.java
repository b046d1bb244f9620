package com.brivazo.mgjpfbasesdk.data;

import com.bellano.model.MGBaseData;

/**
 * The one-time random number the server hands out for encrypting a pay password.
 */
public class PFSrandNum extends MGBaseData {
    private Result result;

    public String getRandNum() {
        return result == null ? "" : result.randNum;
    }

    public static class Result {
        public String randNum;
    }
}
