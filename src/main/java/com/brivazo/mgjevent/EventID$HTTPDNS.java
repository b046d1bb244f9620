package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

    /**
     * Network-level IDs in the 30xxx range. Only 30001 and 30002 are defined, and new ones must
     * stay unique within that range.
     */
    public class EventID$HTTPDNS {
        /** 域名解析失败 */
        public static final String EVENT_HTTPDNS_DOMAIN_HIJACKED = "30001";
        
        /** https不能到达 */
        public static final String EVENT_HTTPDNS_HTTPS_CANT_ARRIVED = "30002";

        public EventID$HTTPDNS() {
            try {
                // references the hot-patch marker class so this class is not pre-verified
                Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
            } catch (Throwable e) {}
        }
    }
