package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

    /**
     * Holds only 09012 and 09014. 09013 is not defined here, so check any new value against the
     * other 09 IDs.
     */
    public class EventID$Hot {

        /** 话题页 - 点击进入话题页面 */
        public static final String EVENT_HOT_TOPICS = "09012";

        /** 点赞 */
        public static final String EVENT_LIKE_TOPIC = "09014";

        public EventID$Hot() {
            try {
                // references the hot-patch marker class so this class is not pre-verified
                Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
            } catch (Throwable e) {}
        }
    }
