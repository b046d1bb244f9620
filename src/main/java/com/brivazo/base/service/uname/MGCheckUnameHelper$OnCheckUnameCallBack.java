/*
 * Receives nickname-check results: a needShow flag with the data, or a status code and message.
 */
package com.brivazo.base.service.uname;

public interface MGCheckUnameHelper$OnCheckUnameCallBack {
    void onCheckUnameSuc(boolean needShow, MGCheckUnameData checkUnameData);
    void onCheckUnameFailure(int statusCode, String msg);
}
