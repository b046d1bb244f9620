/*
 * Maps each message kind to its integer code, with AUDIO at 100 and the group variants numbered
 * from 129 up. getNetVal gives the code, and valueOfNet and valueOfDB turn a code back into a
 * constant. Both lookups throw a RuntimeException for any code not listed, so callers must pass
 * only known codes.
 */
package com.brivazo.imsdk.data.support;

public enum MessageType {

    TEXT(1),
    JSON(3),
    PUSH(4),
    EMOTION(5),
    AUDIO(100),
    GROUP_TEXT(129),
    GROUP_AUDIO(130),
    GROUP_JSON(131),
    GROUP_EMOTION(132);

    private int value;

    MessageType(int value) {
        this.value = value;
    }

    public int getNetVal() {
        return value;
    }

    /**
     * Does the reverse lookup by switch: for example, 130 returns GROUP_AUDIO, while 2 matches no
     * case and throws.
     */
    public static MessageType valueOfNet(int value) {
        switch (value) {
            case 1:
                return TEXT;
            case 3:
                return JSON;
            case 4:
                return PUSH;
            case 5:
                return EMOTION;
            case 100:
                return AUDIO;
            case 129:
                return GROUP_TEXT;
            case 130:
                return GROUP_AUDIO;
            case 131:
                return GROUP_JSON;
            case 132:
                return GROUP_EMOTION;
        }
        throw new RuntimeException("unSupport msgType" + value);
    }

    /**
     * Uses the same table as valueOfNet, so stored values are read with the network codes. A
     * change to one mapping must be repeated in the other.
     */
    public static MessageType valueOfDB(int value) {
        switch (value) {
            case 1:
                return TEXT;
            case 3:
                return JSON;
            case 4:
                return PUSH;
            case 5:
                return EMOTION;
            case 100:
                return AUDIO;
            case 129:
                return GROUP_TEXT;
            case 130:
                return GROUP_AUDIO;
            case 131:
                return GROUP_JSON;
            case 132:
                return GROUP_EMOTION;
        }
        throw new RuntimeException("unSupport msgType" + value);
    }
}
