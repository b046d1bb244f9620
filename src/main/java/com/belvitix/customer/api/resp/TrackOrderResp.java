package com.belvitix.customer.api.resp;

import java.util.List;

public class TrackOrderResp extends BaseResp {
    public Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class Rst {
        public List<Log> logs;

        public List<Log> getLogs() {
            return logs;
        }

        /** One entry of the order's log: its text and when it was written. */
        public static class Log {
            public String log;
            public String create_time;

            public String getLog() {
                return log;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
