/*
 * Holds integer codes for how a message is shown, which way history is returned, and audio, image
 * and send states; the constructors only evaluate a class literal and swallow any Throwable.
 */
package com.brivazo.imsdk.constants;

import com.brivazo.hotpatch.BreakPreverified;

/**
 *
 * des   :   db与消息处理相关结构体定义
 *
 */
public class IMMessageConstant {

    /**
     * 消息的展现形式
     */
    public final static class MsgDisplayType {
        public final static int TEXT = 1;
        public final static int IMAGE = 2;
        public final static int AUDIO = 3;
        public final static int MIX = 4;
        public final static int JSON = 5;
        public final static int EMOTION = 6;
        public final static int UNSUPPORT = 7;
        /**
         * TYPE_COUNT equals the highest display code, UNSUPPORT = 7, so it counts all the codes 1
         * to 7.
         */
        public final static int TYPE_COUNT = 7;

        public MsgDisplayType() {
            try {
                Class<BreakPreverified> clazz = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    /**
     * 网络返回的方向
     */
    public final static class HisDirection {
        public final static int UP = 1;
        public final static int DOWN = 2;

        public HisDirection() {
            try {
                Class<BreakPreverified> clazz = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    /**
     * State is an inner class rather than a static nested one, but its constants are compile-time
     * values and are read as State.X without an instance.
     */
    public class State {
        /**
         * 消息声音
         */
        public final static int AUDIO_UNREAD = 1;
        public final static int AUDIO_READED = 2;

        /**
         * 消息图片
         */
        public final static int IMAGE_UNLOAD = 1;
        public final static int IMAGE_LOADING = 2;
        public final static int IMAGE_LOADED_SUCCESS = 3;
        public final static int IMAGE_LOADED_FAILURE = 4;

        /**
         * 消息状态
         */
        public final static int MSG_SENDING = 1;
        public final static int MSG_FAILURE = 2;
        public final static int MSG_SUCCESS = 3;
        public final static int MSG_FORBIDDEN = 4;//黑名单用户发送的或者黑名单用户接收到的

        public State() {
            try {
                Class<BreakPreverified> clazz = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    public IMMessageConstant() {
        //引用BreakPreverified，避免类被预校验
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }
}
