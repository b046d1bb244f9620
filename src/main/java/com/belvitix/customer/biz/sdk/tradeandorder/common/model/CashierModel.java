/*
 * Carries an order's cashier data: the display and payable amounts, shipping and address-ID flags,
 * and the pay id, token and post-payment fields that TS2ActTrade reads. It is Serializable so it
 * can travel as an intent extra, as openCashierAct does. isMoguPay and hasAddrInfo turn int flags
 * into booleans, and only the value 1 counts as true.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.model;

import java.io.Serializable;

//支付model（收银台）
@SuppressWarnings("WeakerAccess")
public class CashierModel implements Serializable {
    /**
     * Passed to the success page as its order id, where it lands under the pay_id extra.
     */
    public String id;//	订单id
    public String detailOrderId;//	关联的订单详情id
    public int ship_type;//配送方式
    public int has_addr_id_info;//是否已包含用户地址身份信息：1 已包含
    public String amount;//	订单金额，用于显示
    public String pay;//	实际支付金额
    public long end_time;
    public int pay_type;//	支付类型
    public String vid;
    public String uid;//买家uid
    private int isMoGuPay;//是否为蘑菇支付途径: 1 是蘑菇支付 其他 不是

    public String wait_prepay; //等待拉取支付成功标志

    public String expire_time_show; //剩余支付时间

    //-----------------------支付成功需要的参数----------------------------
    public String mgj_pay_id; //支付ID （支付用）
    /**
     * When this is empty, startPayment sets no pay header and shows a contact-support toast.
     */
    public String mgj_token;  //支付token
    public int addr_id_status; //地址身份证信息状态
    public long update_id_deadline; //身份证更新截止时间
    /**
     * Value 6 makes a successful payment open pay_finish_url instead of the success page.
     */
    public int activity_type; //订单来源，6 为扫码
    public String pay_finish_url;

    public boolean isMoguPay(){
        return isMoGuPay == 1;
    }

    public String getId() {
        return id;
    }

    public String getOrderDetailId() {
        return detailOrderId;
    }

    public int getDeliveryType() {
        return ship_type;
    }

    public String getAmount() {
        return amount;
    }

    public String getPay() {
        return pay;
    }

    public long getEnd_time() {
        return end_time;
    }

    public int getPay_type() {
        return pay_type;
    }

    public String getVid() {
        return vid;
    }

    public String getUid() {
        return uid;
    }

    public String getWait_prepay() {
        return wait_prepay;
    }

    public String getExpire_time_show() {
        return expire_time_show;
    }

    /**
     * Leaves out isMoGuPay and every payment-success field, so the token never appears in this
     * text.
     */
    @Override
    public String toString() {
        return "CashierModel{" +
                "id='" + id + '\'' +
                ", detailOrderId='" + detailOrderId + '\'' +
                ", ship_type=" + ship_type +
                ", has_addr_id_info=" + has_addr_id_info +
                ", amount='" + amount + '\'' +
                ", pay='" + pay + '\'' +
                ", end_time=" + end_time +
                ", pay_type=" + pay_type +
                ", vid='" + vid + '\'' +
                ", uid='" + uid + '\'' +
                ", wait_prepay='" + wait_prepay + '\'' +
                ", expire_time_show='" + expire_time_show + '\'' +
                '}';
    }

    /**
     * Any value other than 1, including the default 0, means no address ID info.
     */
    public boolean hasAddrInfo(){
        return has_addr_id_info ==1;
    }
}
