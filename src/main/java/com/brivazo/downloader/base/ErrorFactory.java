/*
 * Builds ErrorType values with fixed codes, each carrying the given message: 1 for download
 * failures, 2 for MD5 check failures, 3 otherwise.
 */
package com.brivazo.downloader.base;

import com.brivazo.downloader.api.ErrorType;

/**
 * 错误类型
 */
public class ErrorFactory{

    public static ErrorType getDownloadFailError(String message){
        return new ErrorType(1, message);
    }

    public static ErrorType getMd5CheckFailError(String message){
        return new ErrorType(2, message);
    }

    public static ErrorType getOtherType(String message) {
        return new ErrorType(3, message);
    }
}
