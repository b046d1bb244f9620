/*
 * Records where one parsed mention lands in the rebuilt text: the user id, the name, and a
 * start/end range that MineTextUtil later turns into spans.
 */
package com.taltedex.amutil;

import com.brivazo.hotpatch.BreakPreverified;

public class MineTextUtil$Position {
    public String userName;
    public String userId;
    public int start;
    public int end;

    public MineTextUtil$Position(String userId, String userName, int start, int end) {
        super();
        try {
            Class<BreakPreverified> cls = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
        this.userId = userId;
        this.userName = userName;
        this.start = start;
        this.end = end;
    }

}
