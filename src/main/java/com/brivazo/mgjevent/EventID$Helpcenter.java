package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

    /**
     * Help center IDs 13001 and 13002. They are kept as strings so the five digits stay
     * fixed-width.
     */
    public class EventID$Helpcenter {
        
        /** 在线客服 */
        public static final String EVENT_HELPCENTER_ONLINESERVICE = "13001";
        
        /** 热线电话 */
        public static final String EVENT_HELPCENTER_HOTLINE = "13002";

        public EventID$Helpcenter() {
            try {
                // references the hot-patch marker class so this class is not pre-verified
                Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
            } catch (Throwable e) {}
        }
        
    }
