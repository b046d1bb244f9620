package com.brivazo.base.service.uname;

/**
 * status stays 0 when the response omits it.
 */
public class MGCheckUnameData$Result {
    /**接口返回的用户名**/
    public String showUname;
    /**status 0:无需修正 1:存在昵称不合法的情况**/
    public int status = 0;
}
