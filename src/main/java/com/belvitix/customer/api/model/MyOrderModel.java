/*
 * Holds one order as received: ids, prices, status texts and times as strings, plus nested
 * address, stock and stock-amount records. Most methods are plain getters that return the stored
 * field untouched, with no conversion or defaults. The only numeric fields are the two ints
 * is_closed and sku_source, and isIsClose derives a boolean from is_closed.
 */
package com.belvitix.customer.api.model;

import java.io.Serializable;

public class MyOrderModel implements Serializable {

    public String id;
    public String user_id;
    public String stock_id;
    public String live_id;
    public String buyer_id;
    public String stock_amount_id;
    public String status;
    // 订单数量
    public String num;
    public String payment_id;
    public String sum_price;
    public String pre_payment_id;
    public String pack_id;
    public String create_time;
    public String update_time;
    public String note;
    public String sys_note;
    public MyOrderUserAddrInfoModel user_addr_info;
    public String buyer_withdraw_id;
    public String source;
    public MyOrderStockInfoModel stock_info;
    public MyOrderStockAmountInfoModel stock_amount_info;
    public String pay;
    public String prepay;
    public String spare_pay;
    public String pay_unit;
    public String pay_show;
    public String logistic_id;
    public String status_desc;
    public String status_desc_detail;
    public String end_time;
    public String buyer_name;
    public String expire_time_show;
    public String coupon_id;
    public String coupon_value;
    public String sku_value;
    public String close_reason;
    /**
     * is_closed is the only field with a derived accessor, isIsClose; sku_source and
     * sku_source_arg have no getters and are read directly.
     */
    public int is_closed;
    public int sku_source;
    public String sku_source_arg;
    public String sku_price;


    /**
     * Leaves every field at its default, null for references and 0 for the two ints, until they
     * are assigned.
     */
    public MyOrderModel() {
    }

    public static MyOrderModel debug() {
        return null;
    }

    public String getSku_price() {
        return sku_price;
    }

    public String getNum() {
        return num;
    }

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getStatus() {
        return status;
    }

    public String getLive_id() {
        return live_id;
    }

    public String getBuyer_id() {
        return buyer_id;
    }

    public String getStock_id() {
        return stock_id;
    }

    public String getStock_amount_id() {
        return stock_amount_id;
    }

    /**
     * Reads the number field declared lower in the class, which is independent of num returned by
     * getNum.
     */
    public String getNumber() {
        return number;
    }

    public String getSum_price() {
        return sum_price;
    }

    public String getPre_payment_id() {
        return pre_payment_id;
    }

    public String getPayment_id() {
        return payment_id;
    }

    public String getLogistic_id() {
        return logistic_id;
    }

    public String getPack_id() {
        return pack_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getNote() {
        return note;
    }

    public String getSys_note() {
        return sys_note;
    }

    /**
     * Reads user_addr_id, a plain id field declared lower in the class and separate from the
     * nested user_addr_info record.
     */
    public String getUser_addr_id() {
        return user_addr_id;
    }

    public String getBuyer_withdraw_id() {
        return buyer_withdraw_id;
    }

    public String getSource() {
        return source;
    }

    public MyOrderStockInfoModel getStock_info() {
        return stock_info;
    }

    public MyOrderStockAmountInfoModel getStock_amount_info() {
        return stock_amount_info;
    }

    public String getPay() {
        return pay;
    }

    public String getPrepay() {
        return prepay;
    }

    public String getSpare_pay() {
        return spare_pay;
    }

    public String getPay_unit() {
        return pay_unit;
    }

    public String getPay_show() {
        return pay_show;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public String getStatus_desc_detail() {
        return status_desc_detail;
    }

    public MyOrderUserAddrInfoModel getUser_addr_info() {
        return user_addr_info;
    }

    /**
     * These two fields sit among the getters but behave like any other field; getUser_addr_id and
     * getNumber above return them.
     */
    public String user_addr_id;
    public String number;

    public String getEnd_time() {
        return end_time;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public String getExpire_time_show() {
        return expire_time_show;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getSku_value() {
        return sku_value;
    }

    /**
     * Raw closed flag as received; isIsClose below interprets it.
     */
    public int getIs_closed() {
        return is_closed;
    }


    /**
     * True only when is_closed is exactly 1; the unset default 0 and any other number read as not
     * closed.
     */
    public boolean isIsClose() {
        return is_closed == 1;
    }
}
