/*
 * Serializable holder of public string fields for one app link entry; it has no behaviour and no
 * field defaults.
 */
package com.belvitix.customer.biz.social.mine.api.model;

import java.io.Serializable;

/**
 * 我的页面中app链接
 */
public class AppModle implements Serializable {

    public String image_path;
    public String text_content;
    public String pkgName;//app包名
    public String url;
    public String schemes;
    public String pt;
    public String oneTitle;
    public String twoTitle;
    public String commonId;



}
