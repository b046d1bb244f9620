/*
 * Names the parameter keys sent with the follow request that builds a Weibo friendship.
 */
package com.belvitix.customer.commonfunc;

interface WeiboFollow$PostKeyFollow{
    String sourceKey = "source";
    String accessTokenKey = "access_token";
    String uidKey = "uid";
    String screenNameKey = "screen_name";
    String ripKey = "rip";
}
