package com.brivazo.downloader.api;

/**
 * <p>Description: 下载错误 - type 1 下载(网络)失败, 2 md5校验失败, 3 其他 (see ErrorFactory)</p>
 */
public class ErrorType {

    private int mType;
    private String mMessage;

    public ErrorType(int type, String message) {
        mType = type;
        mMessage = message;
    }

    public int getType() {
        return mType;
    }

    public String getMessage() {
        return mMessage;
    }
}
