/*
 * Holds an order's recipient: names, phone, address, ID number, a validation message, address and
 * status codes, ship type, default address id and owning order id. It also keeps a final reference
 * to the ShowOrderItem passed in at construction.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.Serializable;

public class ShowOrderItem$RecipientInfo implements Serializable {
    public String realName;
    public String name; // 收件人名字
    public String phone; // 收件人电话
    public String address;  // 收件人地址
    public String idNum;    //收件人身份证号码
    public String checkMsg; //验证是否有效的时候会使用
    public int hasAddrIdInfo;
    public int status;
    public int shipType;
    public String userAddrId;   // 默认的地址
    public String orderId;      // 所属订单号
    final ShowOrderItem outer;

    public ShowOrderItem$RecipientInfo(ShowOrderItem showOrderItem)
    {
        this.outer = showOrderItem;
        // References BreakPreverified for the hot-patch support
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
