/*
 * Maps the integer codes 1 to 5 onto the states of a human customer-service session. getValue
 * gives a constant's code, and valueOfParam maps a code back, so valueOfParam(s.getValue())
 * returns s for every constant.
 */
package com.jalvatro.module.im.tsj.immanager;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * 人工客服，客服的会话状态枚举体
 */
public enum  CSSessionStatus {
    ACTIVITY(1),                          // 开始，默认
    CLOSE_UNEVALUATION(2),                // 客服挂断，用户未评价，且评价未过期
    CLOSE_UNEVALUATION_EXPIRE(3),         // 客服挂断，用户未评价，且评价已过期
    CLOSE_EVALUATION(4),                  // 客服挂断，用户已评价
    STATUS_UNKNOWN(5);

    private int value;

    CSSessionStatus(int value) {
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable e) {
        }
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any code outside 1 to 5, for example 0 or 7, falls into the default branch and yields
     * STATUS_UNKNOWN rather than null.
     */
    public static CSSessionStatus valueOfParam(final int param) {
        switch (param) {
            case 1:
                return ACTIVITY;
            case 2:
                return CLOSE_UNEVALUATION;
            case 3:
                return CLOSE_UNEVALUATION_EXPIRE;
            case 4:
                return CLOSE_EVALUATION;
            case 5:
                return STATUS_UNKNOWN;
            default:
                return STATUS_UNKNOWN;
        }
    }
}
