/*
 * Lists connection states and converts integer state codes from the JNI layer into them.
 */
package com.brivazo.io.support;

public enum SocketStatusEnum {
    NET_STATE_CONNECTED(),
    NET_STATE_CLOSED(),
    NET_STATE_CONNECTING(),
    NET_STATE_INVALID_HANDLE(),
    NET_STATE_UNDEFINED();

    /**
     * 调用jni层通过int判断枚举值
     */
    public static SocketStatusEnum valueOfJni(int ordinal) {
        // Codes 0 to 3 map onto the first four constants, so here the code equals ordinal();
        // anything else, e.g. -1 or 4, gives NET_STATE_UNDEFINED.
        SocketStatusEnum value = NET_STATE_UNDEFINED;
        switch (ordinal) {
            case 0:// 连接成功
                value = NET_STATE_CONNECTED;
                break;
            case 1:// 连接关闭:连接失败的时候都关闭了
                value = NET_STATE_CLOSED;
                break;
            case 2:// 链接中
                value = NET_STATE_CONNECTING;
                break;
            case 3:// 连接句柄异常
                value = NET_STATE_INVALID_HANDLE;
                break;
            default:
                break;
        }
        return value;
    }
}
