/*
 * Checked exception that carries a business error code (errCode) next to its message; the
 * one-argument constructor leaves errCode null. HttpCallBackBiz builds it from a response's err
 * and errno.
 */
package com.taltedex.net.volley;

/**
 * *@Description: 业务异常
 **/

/**
 * 业务逻辑异常信息封装
 * <p>通过处理业务返回的吗，进行抛出异常处理，可以再子类回调里面进行处理</p>
 *
 */
public class BizException extends Exception {
    //业务错误码
    public String errCode = null;

    public BizException(String message) {
        this(message, null);
    }

    public BizException(String message, String errCode) {
        super(message);
        this.errCode = errCode;
    }
}
