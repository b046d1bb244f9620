/*
 * Holds one absolute HTTPS endpoint, unlike the relative paths in Protocol.
 */
package com.belvitix.customer;

public interface Protocol$Sina {
    public static final String weiboFriendshipCreateUrl = "https://api.weibo.com/2/friendships/create.json";
}
