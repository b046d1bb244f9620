/*
 * Bit flags for a session's state: 1, 2 and 4 can be combined, and the top bit marks deletion.
 */
package com.brivazo.improtocol.entity.support;

public class SessionStateType {
    /**
     * 会话置顶predefine=1
     */
    public static final int SESSION_TOP = 1;
    /**
     * 会话禁言predefine=2
     */
    public static final int SESSION_FORBID = 2;
    /**
     * 会话免打扰predefine=4
     */
    public static final int SESSION_DND = 4;
    /**
     * 会话删除predefine=0x80000000
     */
    public static final int SESSION_DEL = 0x80000000;

    /**
     * Masks the top bit, so any negative status counts as deleted, e.g. 0x80000001 returns true
     * and 7 returns false.
     */
    public static boolean isDel(int sessionStatus) {
        return (sessionStatus & SESSION_DEL) == SESSION_DEL;
    }
}
