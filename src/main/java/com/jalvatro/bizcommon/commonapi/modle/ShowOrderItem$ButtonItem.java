package com.jalvatro.bizcommon.commonapi.modle;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.Serializable;

/**
 * One action button of an order; outer is the owning ShowOrderItem passed in at construction.
 */
public class ShowOrderItem$ButtonItem implements Serializable {
    public String text;
    public int type;///订单button的状态
    //ButtonBg 0表示橙色背景,1表示白色背景.
    public int ButtonBg;
    public String url;  // 跳转的URL
    public String phoneNumber;  // 售后服务电话（type 31 的按钮拨打）
    //拼团的详情描述
    public String gm_group_title;//拼团文字描述
    public String gm_group_desc;//团文字描述
    final ShowOrderItem outer;

    public ShowOrderItem$ButtonItem(ShowOrderItem showOrderItem)
    {
        // outer is not transient, so serializing a button also writes its owning order.
        this.outer = showOrderItem;
        // References BreakPreverified for the hot-patch support
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
