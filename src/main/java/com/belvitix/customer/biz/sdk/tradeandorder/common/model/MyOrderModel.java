/*
 * Holds one order's data as public fields, mostly strings, with nested stock, stock-amount,
 * address and activity models and a list of ShipItem entries. Most getters return a field
 * unchanged. isIsClose reads is_closed as a flag. getSumPrice works out a total from the quantity
 * in number and the price in the nested stock_info, not from the stored sum_price string.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.model;

import com.jalvatro.bizcommon.commonapi.modle.ShipItem;

import java.io.Serializable;
import java.util.ArrayList;

public class MyOrderModel implements Serializable {

    public String id;
    public String user_id;
    public int number;
    public String pre_payment_id;
    public String payment_id;
    public String logistic_id;
    public String pack_id;
    public String create_time;
    public String update_time;
    public String note;
    public String sys_note;
    public String user_addr_id;
    public String source;
    public String sum_price;
    public String status;
    public String num;
    public String status_desc;
    public String status_desc_detail;
    public String buyer_id;
    public String sku_price;
    public String sku_value;
    public String coupon_id;
    public String coupon_value;
    public String live_id;

    public String prepay;
    public String pay;
    public String pay_unit;
    public String pay_show;
    public String spare_pay;
    public String end_time;


    public String campaign_cut;
    public String campaign_tip;
    public int campaign_type;

    public String expire_time_show;//過期自動關閉時間

    public int is_closed;
    public String close_reason;
    public int amount;

    public PTActivityInfo pt_activity_info;
    /**
     * May be null: nothing in this class creates the list.
     */
    public ArrayList<ShipItem> shipItems;
    public MyOrderStockInfoModel stock_info;

    public int sku_source;
    public String sku_source_arg;

    public MyOrderStockAmountInfoModel stock_amount_info;
    public MyOrderUserAddrInfoModel user_addr_info;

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
     * These two fields are declared after their getters, which Java allows, so look here when
     * adding stock-related members.
     */
    public String stock_id;
    public String stock_amount_id;

    public int getNumber() {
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

    public String getUser_addr_id() {
        return user_addr_id;
    }

    public String getBuyer_withdraw_id() {
        return buyer_withdraw_id;
    }

    public String buyer_withdraw_id;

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

    public String getEnd_time() {
        return end_time;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public String buyer_name;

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

    public int getIs_closed() {
        return is_closed;
    }

    /**
     * Only the value 1 counts as closed; any other value, including the default 0, reads as open.
     */
    public boolean isIsClose() {
        return is_closed == 1;
    }

    public static MyOrderModel debug() {

        return null;


    }

    /**
     * Computes unit price times quantity by parsing stock_info.priceout as a double and
     * multiplying it by number; sum_price is never consulted. For number 3 and priceout "12.50" it
     * returns 37.5. The result is a boxed Double that is never null.
     */
    public Double getSumPrice() {
        // n starts at 1 but is replaced by number, so a zero quantity gives a total of 0.
        int n = 1;
        double sumPrice = 0;
        try {
            n = number;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // If stock_info or priceout is null, or priceout is not a number, the exception is
            // caught and printed and sumPrice stays 0. The method then returns 0.0 whatever number
            // holds.
            sumPrice = Double.parseDouble(stock_info.priceout);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return sumPrice * n;

    }

}
