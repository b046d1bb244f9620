/*
 * Integer codes 1 to 7 for session operations, mostly in on and off pairs: mute and unmute, pin
 * and unpin, remove, and do-not-disturb on and off.
 */
package com.brivazo.improtocol.entity.support;

/**
 * These are plain ints rather than an enum, so nothing here checks that a passed value lies in the
 * 1 to 7 range.
 */
public class SessionOperateType {
    /**
     * 会话禁言predefine=1
     */
    public static final int SESSION_OPER_FORBID = 1;
    /**
     * 会话解除禁言predefine=2
     */
    public static final int SESSION_OPER_UNFORBID = 2;
    /**
     * 会话置顶predefine=3
     */
    public static final int SESSION_OPER_TOP = 3;
    /**
     * 会话取消置顶predefine=4
     */
    public static final int SESSION_OPER_UNTOP = 4;
    /**
     * 会话删除predefine=5
     */
    public static final int SESSION_OPER_REMOVE = 5;
    /**
     * 会话开启免打扰predefine=6
     */
    public static final int SESSION_OPER_DND = 6;
    /**
     * 会话关闭免打扰predefine=7
     */
    public static final int SESSION_OPER_CANCEL_DND = 7;
}
