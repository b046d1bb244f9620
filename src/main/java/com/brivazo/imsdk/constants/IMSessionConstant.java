/*
 * Defines status and operation codes for pinning a session, muting it and marking it forbidden.
 * Each group has a helper that turns a boolean into an operation code, and the constructors only
 * evaluate a class literal and swallow any Throwable.
 */
package com.brivazo.imsdk.constants;

import com.brivazo.hotpatch.BreakPreverified;

/**
 *
 * desc : 会话列表的相关定义
 *
 */

public class IMSessionConstant {

    public IMSessionConstant() {
        //引用BreakPreverified，避免类被预校验
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    /**
     * 对话列表置顶定义
     */
    public static class Top{
        /**
         * Here the pinned status is 0 and the normal status 1, the reverse of DND and Forbidden,
         * where normal is 0.
         */
        public static final int TOP_STATUS = 0;
        public static final int NORMAL_STATUS = 1;

        public static final int OPERATE_TOP_ADD = 0;
        public static final int OPERATE_TOP_CANCEL = 1;

        public Top() {
            try {
                Class<BreakPreverified> clazz = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }

        /**
         * true maps to OPERATE_TOP_ADD (0) and false to OPERATE_TOP_CANCEL (1); DND and Forbidden
         * map their booleans to 0 and 1 the same way.
         */
        public static int valueOfOper(boolean operate){
            int sessionOper;

            if (operate)
                sessionOper = OPERATE_TOP_ADD;
            else
                sessionOper = OPERATE_TOP_CANCEL;

            return sessionOper;
        }
    }
    /**
     * 对话列表免打扰定义
     */
    public static class DND{
        public static final int NORMAL_STATUS = 0;
        public static final int DND_STATUS = 1;

        public static final int OPERATE_DND_ADD = 0;
        public static final int OPERATE_DND_CANCEL = 1;

        public DND() {
            try {
                Class<BreakPreverified> clazz = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }

        public static int valueOfOper(boolean operate){
            int sessionOper;
            if (operate)
                sessionOper = OPERATE_DND_ADD;
            else
                sessionOper = OPERATE_DND_CANCEL;

            return sessionOper;
        }
    }

    /**
     * 对话列表黑名单定义
     */
    public static class Forbidden{
        public static final int NORMAL_STATUS = 0;
        /**
         * The forbidden status is 2, not 1, while the operation codes stay 0 and 1 as in the other
         * groups.
         */
        public static final int FORBIDDEN_STATUS = 2;

        public static final int OPERATE_FORBIDDEN_ADD = 0;
        public static final int OPERATE_FORBIDDEN_CANCEL = 1;

        public Forbidden() {
            try {
                Class<BreakPreverified> clazz = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }

        public static int valueOfOper(boolean operate){
            int sessionOper;
            if (operate)
                sessionOper = OPERATE_FORBIDDEN_ADD;
            else
                sessionOper = OPERATE_FORBIDDEN_CANCEL;
            return sessionOper;
        }
    }
}
