/*
 * Serializable coupon with a value, a minimum price, a scene, a status, time strings and a display
 * color. All fields are private and read through getters.
 */
package com.belvitix.customer.api.model;

import android.graphics.Color;

import java.io.Serializable;

/**
 * 优惠券
 */
public class CouponModel implements Serializable {
    private String coupon_id;//优惠券id
    private String name;//劵名
    private String value;//价值
    private String low_price;//最低价格
    private String scene;
    private String live_id;
    private String desc;//描述
    private String status;//状态
    private String user_id;
    private String update_time;
    private String create_time;
    private String expire_time;
    private String source;
    private int available;   //是否可用，1为可用
    /**
     * Hex digits without the "#", which getColor adds; this default stays when the field is not
     * overwritten.
     */
    private String color ="ffff0000" ;//显示颜色

    public String getCoupon_id() {
        // A null id or status comes back as "", while the other getters may return null.
        return coupon_id==null?"":coupon_id;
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

    public String getStatus() {
        return status==null?"":status;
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
    public int  getColor() {
        // Color.parseColor accepts 6 or 8 hex digits after "#" and throws IllegalArgumentException
        // otherwise, for example on an empty color string.
        return Color.parseColor("#"+color);
    }
    public Boolean getAvailible(){
        // Only 1 counts as available, and the result is a boxed Boolean.
        return available == 1;
    }
}
