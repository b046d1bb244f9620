/*
 * Holds integer codes for contact kinds: the real kinds use 1 to 4, and UNKNOW stands apart as
 * 404.
 */
package com.brivazo.imsdk.data.support;

public class ContactType {

    public static final int UNKNOW = 404;
    public static final int USER = 1;   // 用户
    public static final int SHOP = 2;   // 店铺用户
    public static final int GROUP = 3;   // 群
    public static final int SYSTEM = 4;   // 系统消息

}
