/*
 * Lists the reasons a socket connection can end and converts integer codes from the JNI layer into
 * them.
 */
package com.brivazo.io.support;

public enum CloseReasonEnum {
    SOCKET_ERROR_CONN_TIMEOUT(),
    SOCKET_ERROR_TIMEOUT(), //接收或者写数据超时
    SOCKET_ERROR_CONN_FAIL(), //连接失败，可能是网络原因
    SOCKET_ERROR_PARSE_PDU(), // 数据parsepdu错误
    SOCKET_ERROR_REMOTE_CLOSE(), //远端主动关闭
    SOCKET_ERROR_CLOSE(),
    SOCKET_ERROR_UNDEFINED(), // 未定义
    SOCKET_ERROR_JAVA_EXCEPTION();

    /**
     * 调用jni层通过int判断枚举值
     */
    public static CloseReasonEnum valueOfJni(int ordinal) {
        // Codes are 1-based and do not match ordinal(): 1 yields SOCKET_ERROR_CONN_TIMEOUT, whose
        // ordinal is 0. Code 0, 7 or anything outside 1 to 6 falls back to SOCKET_ERROR_UNDEFINED,
        // and SOCKET_ERROR_JAVA_EXCEPTION is never produced here.
        CloseReasonEnum value = SOCKET_ERROR_UNDEFINED;
        switch (ordinal) {
            case 1:
                value = SOCKET_ERROR_CONN_TIMEOUT;
                break;
            case 2:
                value = SOCKET_ERROR_TIMEOUT;
                break;
            case 3:
                value = SOCKET_ERROR_CONN_FAIL;
                break;
            case 4:
                value = SOCKET_ERROR_PARSE_PDU;
                break;
            case 5:
                value = SOCKET_ERROR_REMOTE_CLOSE;
                break;
            case 6:
                value = SOCKET_ERROR_CLOSE;
                break;
            default:
                break;
        }
        return value;
    }
}
