package com.belvitix.customer.api.resp;

/**
 * Response of /index/config: its payload is the start-up config's (com.jalvatro.init), the same
 * JSON fields.
 */
public class ConfigResp extends BaseResp {
    public Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class Rst extends com.jalvatro.init.api.resp.ConfigResp$Rst {
        public Rst() {
            super(null);
        }
    }
}
