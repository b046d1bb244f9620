/*
 * Holds four per-channel title strings in package-private fields with no accessors.
 */
package com.belvitix.customer.api.model;

public class ShareTitle {
    String qzone;
    String wechat;
    String wechat_moments;
    String weibo;
}
