/*
 * Identity-card data for an order, passed as a Serializable intent extra by the upload jumps in
 * TS2ActTrade.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.model;

import android.text.TextUtils;

import java.io.Serializable;

/** 读取身份信息model */
@SuppressWarnings("WeakerAccess")
public class IDCardItem implements Serializable {

    public String order_id;//	订单号
    public String id; //	身份信息id
    public int status;// 身份证信息状态
    public String reason; //	身份证审核未通过原因
    public String id_name; //	身份证姓名
    public String id_num; //	身份证号
    public String front_img; //	身份证正面地址
    public String back_img; //	身份证反面地址
    public String addr_id; //	地址id
    public String addr_name; //	地址名字
    public String front_img_url;
    public String back_img_url;

    /**
     * Returns the full image URL, with null or empty given back as an empty string. front_img and
     * back_img are separate fields that are not read here.
     */
    public String getWholeImgFront() {
        return TextUtils.isEmpty(front_img_url) ? "" : front_img_url;
    }

    public String getWholeImgBack() {
        return TextUtils.isEmpty(back_img_url) ? "" : back_img_url;
    }


    /**
     * Starts a blank entry for an order. The text fields become empty strings, while reason, the
     * address fields and the image URLs stay null and status stays 0.
     */
    public IDCardItem(String order_id) {
        this.order_id = order_id;
        this.id = "";
        this.id_name = "";
        this.id_num = "";
        this.front_img = "";
        this.back_img = "";
    }

    /**
     * Leaves every field at its default, so strings are null.
     */
    public IDCardItem()
    {

    }
}
