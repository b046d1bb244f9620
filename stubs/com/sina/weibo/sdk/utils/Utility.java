// Stand-in for the Weibo SDK (com.sina.weibo.sdk.utils.Utility): a fresh unique id for a shared
// object.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {

    /** 32 hex digits, new on every call. */
    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
