/*
 * Holds integer codes for a group's type and for a user's standing toward a group; each
 * constructor only evaluates a class literal inside a try that swallows any Throwable.
 */
package com.brivazo.imsdk.constants;

import com.brivazo.hotpatch.BreakPreverified;

/**
 *
 * desc    :   des群相关结构体定义
 *
 */
public class IMGroupConstant {

    public IMGroupConstant() {
        //引用BreakPreverified，避免类被预校验
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public static class GroupType {
        // 公开群(任何人都可以加入并获取群消息)
        public static final int GROUP_TYPE_PUBLIC = 1;
        // 私密群
        public static final int GROUP_TYPE_PRIVATE = 2;

        public GroupType() {
            try {
                Class<BreakPreverified> clazz = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    public static class UserStatus {
        /**
         * -1 lies outside the membership codes 1 to 3, so it can't be taken for a real membership
         * state.
         */
        public static final int IN_GROUP_INVILID = -1;//没在群列表里面的用户
        public static final int NOT_IN_GROUP = 1;//不在群中
        public static final int IN_GROUP_APPLISET = 2;//申请加入群
        public static final int IN_GROUP = 3;//已经在群中

        public UserStatus() {
            try {
                Class<BreakPreverified> clazz = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }
}
