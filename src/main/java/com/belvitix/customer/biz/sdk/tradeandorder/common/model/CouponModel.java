/*
 * A coupon entry whose fields are mostly private and read through getters. getCoupon_id and
 * getStatus turn null into an empty string, getColor supplies a default and converts the hex text
 * to an Android color int, and isPlatform and getAvailible turn int codes into booleans. selected
 * and jumpUrl are public fields that the UI can set directly.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.model;

import android.graphics.Color;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * 券实体
 *
 */
public class CouponModel implements Serializable {
    private String coupon_id;   // 	string 	优惠券ID

    public String getCoupon_id() {
        if(coupon_id == null) {
            return "";
        }
        return coupon_id;
    }

    private String name;    // 券名称
    private String value;   //面额
    private String low_price;// 最低使用价格

    /**
     * 优惠券标识颜色，为空时默认红色
     */
    public int getColor() {
        // The default is written back into color, so later calls see it too. A malformed value
        // makes Color.parseColor throw IllegalArgumentException.
        if (TextUtils.isEmpty(color)) {
            color = "ffff0000";
        }
        // Color is stored without the leading #, as hex digits that Color.parseColor accepts.
        return Color.parseColor("#" + color);
    }

    private String color;
    private String scene;   //使用场景
    private String live_id; //直播间id
    private String desc;   // 	string 	优惠券信息描述
    private String status;  // 状态
    private String user_id; //uid
    private String create_time;// 创建时间
    private String update_time;// 状态更新时间
    //过期时间
    private String expire_time;
    private String source; // 优惠券来源
    private int available;//是否可用：1可用 0 不可用
    public int scope;//券范围，0 为平台券
    public boolean selected;//是否被选中

    public String jumpUrl; //点击跳转链接

    /**
     * Only scope 0 counts as a platform coupon.
     */
    public boolean isPlatform() {
        return (scope == 0);
    }

    /**
     * True only for 1. Both 0 and any other value mean unavailable.
     */
    public Boolean getAvailible() {
        return (available == 1);
    }

    public String getStatus() {
        if(status == null) {
            return "";
        }
        return status;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getSource() {
        return source;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getLow_price() {
        return low_price;
    }

    public String getScene() {
        return scene;
    }

    public String getLive_id() {
        return live_id;
    }

    public String getDesc() {
        return desc;
    }

}
