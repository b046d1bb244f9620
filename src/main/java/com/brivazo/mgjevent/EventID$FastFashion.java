package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

    /**
     * Filter event IDs 09100 to 09103. They share the 09 prefix with the IDs in EventID$Hot but
     * sit in a separate range that must not overlap them.
     */
    public class EventID$FastFashion {
        
        /** 新品 */
        public static final String EVENT_FASTFASHION_FILTER_NEW = "09100";
        /** 热卖 */
        public static final String EVENT_FASTFASHION_FILTER_HOT = "09101";
        /** 价位 */
        public static final String EVENT_FASTFASHION_FILTER_PRICE = "09102";
        /** 分类 */
        public static final String EVENT_FASTFASHION_FILTER_STYLE = "09103";

        public EventID$FastFashion() {
            try {
                // references the hot-patch marker class so this class is not pre-verified
                Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
            } catch (Throwable e) {}
        }
        
    }
