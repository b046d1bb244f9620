// Stand-in for the Tencent MTA statistics SDK (com.tencent.wxop.stat.StatUtils): per-event
// properties, which come from the statistics server's settings; there is none, so no event has
// any.
package com.tencent.wxop.stat;

import java.util.Properties;

public class StatUtils {

    /** Null: no properties are set for any event. */
    public static Properties getEventProperties(String eventId) {
        return null;
    }
}
