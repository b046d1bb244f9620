/*
 * Holds one order as shown to a customer: nested groups for status, coupon, payment, refund,
 * recipient, logistics and log, plus a list of SKU lines. The helper getters read only the first
 * entry of skuOrderList, except getSKUIds, which joins every id. Each of them returns "" or false
 * when the list is null or empty, so callers can use them on a partly filled response without
 * checking first. Every nested type implements Serializable, because serializing the outer object
 * reaches them through its fields.
 */
package com.belvitix.customer.api.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class ShowOrderItem implements Serializable
{
    public Boolean orderPiao;
    public String payOrderId;
    //订单相关
    public OrderDesc orderDesc;
    /**
     * OrderDesc is a non-static inner class, so each instance keeps a reference to its enclosing
     * ShowOrderItem. Serializing one of them therefore also serializes that outer object, which is
     * Serializable too.
     */
    public class OrderDesc implements Serializable {
        public int payType;         //1：微信支付， 2：支付宝
        public String status;       //订单状态已关闭
        public int ref_status;      //退货状态，退货时候展示用  0：未申请，1：申请，2= 完成
        public int hasReceipt;      //是否有小票
        public int sta_status;      //成长值状态
        public int ref_show_count;  //退款状态
        public int sub_status;
        public String desc;         //订单状态文本说明
        public String createTime;
        public String payTime;
        public long leftTime;
        /**
         * Starts as false, so an instance built without this value reads false rather than null.
         * The same default is used for the show flags of the other groups.
         */
        public Boolean canComment = false;  //订单是否评价
    }
    //优惠券信息
    public CouponInfo couponInfo;
    public class CouponInfo implements Serializable {
        public String couponId;
        public String cut;
        public String desc;
        public String detail;
        public Boolean show = false;
    }
    //支付相关
    public PaymentInfo paymentInfo;
    public class PaymentInfo implements Serializable {
        /**
         * All amounts are plain floats, and no relation between them is checked or computed in
         * this class.
         */
        public float curPay;        //订单应付金额
        public float total;         //商品标价金额
        public float cut;           //券减免
        public float pay;           //订单实付金额
        public float realpay;       //商家应得
        public float prepay;        //标价半价
    }
    //退货相关
    public RefundInfo refundInfo;
    public class RefundInfo implements Serializable {
        public Boolean show = false;
        public String refundTime;
        public String desc;
    }
    //收货人相关
    public RecipientInfo recipientInfo;
    public class RecipientInfo implements Serializable {
        public String realName;
        public String name;
        public String phone;
        public String address;
        public String idNum;
        public int status;
        public int shipType;
        public String checkMsg;             //审单详情，1：表示成功  其余表示失败原因，需要展示buyout
        public String userAddrId;           //身份证在线认证都需要用的地址id,跟具体地址一一对应
        public int hasAddrIdInfo;                                  //该userAddrId是否已经填写实名信息
    }
    //物流相关
    public LogisticsInfo logisticsInfo;
    public class LogisticsInfo implements Serializable {
        public Boolean show = false;
        public String desc;
        public String updateTime;
    }

    //订单日志
    public OrderLogInfo orderLogInfo;
    public class OrderLogInfo implements Serializable {
        public String desc;
        public String updateTime;
    }

    //订单SKU信息
    public ArrayList<ShowOrderSKU> skuOrderList;
    /**
     * Returns the id of the first SKU line only. When the list is null or has no entries, it
     * returns "".
     */
    public String getFirstSKUId(){
        if(skuOrderList == null || skuOrderList.size() == 0)return "";
        else{
            return skuOrderList.get(0).id;
        }
    }

    /**
     * Joins the ids with ";" and leaves no trailing separator. For example, ids "a", "b" and "c"
     * give "a;b;c", a single line gives "a", and a null or empty list gives "".
     */
    public String getSKUIds(){
        String temp = "";
        if(skuOrderList == null || skuOrderList.size() == 0)return temp;
        else{
            temp = temp + skuOrderList.get(0).id;
            for(int i = 1;i < skuOrderList.size();i++)
            {
                temp = temp + ";";
                temp = temp + skuOrderList.get(i).id;
            }
            return temp;
        }
    }

    /**
     * Sharing is allowed only when the first SKU has has_shared equal to 0. Any other value, or
     * having no SKUs, gives false.
     */
    public Boolean getCanShare(){
        if(skuOrderList == null || skuOrderList.size() == 0 || skuOrderList.get(0).has_shared != 0 )
            return false;
        else{
            return true;
        }
    }

    /**
     * True only when the first SKU has has_shared equal to 1 and share_full_write equal to 0. For
     * example, has_shared 1 with share_full_write 1 gives false. Because getCanShare needs
     * has_shared to be 0, at most one of the two getters is true for the same first SKU.
     */
    public Boolean getCanAddShare(){
        if(skuOrderList == null || skuOrderList.size() == 0 || skuOrderList.get(0).has_shared !=1 || skuOrderList.get(0).share_full_write != 0 )
            return false;
        else{
            return true;
        }
    }

    /**
     * Maps both null and "" to "", so callers never receive null here.
     */
    public String getPayOrderId(){
        if(TextUtils.isEmpty(payOrderId)){
            return "";
        }else{
            return payOrderId;
        }
    }

    /**
     * The three buyer getters share one guard: no SKUs, or a null buyerInfo on the first one,
     * gives "". Otherwise the field is returned as stored, and it may itself be null.
     */
    public String getBuyerId(){
        if(skuOrderList == null || skuOrderList.size() == 0 || skuOrderList.get(0).buyerInfo == null){
            return "";
        }else{
            return skuOrderList.get(0).buyerInfo.id;
        }
    }
    public String getBuyerEasemobUserName(){
        if(skuOrderList == null || skuOrderList.size() == 0 || skuOrderList.get(0).buyerInfo == null){
            return "";
        }else{
            return skuOrderList.get(0).buyerInfo.easemob_username;
        }
    }
    public String getBuyerUserName(){
        if(skuOrderList == null || skuOrderList.size() == 0|| skuOrderList.get(0).buyerInfo == null){
            return "";
        }else{
            return skuOrderList.get(0).buyerInfo.name;
        }
    }
}
