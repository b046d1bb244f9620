/*
 * Maps integer message-type codes to three push message kinds, each keeping its own value for
 * getValue.
 */
package com.ixronex.tempim.model;

import com.brivazo.hotpatch.BreakPreverified;

public enum PushMessageType {
    SYS_MESSAGE(1), IM_MESSAGE(2), INVALID_MESSAGE(3);
    
    public int getValue() {
        return value;
    }

    private int value;

    private PushMessageType(int value) {
        // Hotpatch marker: references BreakPreverified to keep the class from being pre-verified
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable e) {
        }
        this.value = value;
    }

    /**
     * 服务端对推送消息类型的Int值定义
     */
    public static PushMessageType valueOfNet(int i) {
        // Server codes are one below the enum values: 0 gives SYS_MESSAGE (1), 1 gives IM_MESSAGE
        // (2), and anything else gives INVALID_MESSAGE.
        switch (i) {
            case 0:
                return SYS_MESSAGE;
            case 1:
                return IM_MESSAGE;
            default:
                return INVALID_MESSAGE;
        }
    }

    /**
     * 我们对消息类型的Int值定义
     */
    public static PushMessageType valueOfParam(int i) {
        // These codes equal getValue, so valueOfParam(x.getValue()) returns x for every constant.
        switch (i) {
            case 1:
                return SYS_MESSAGE;
            case 2:
                return IM_MESSAGE;
            default:
                return INVALID_MESSAGE;
        }
    }

}
