/*
 * Serializable checkout data for one order: ids, amount and pay strings, pay and ship types, and
 * an end time. Getters return fields unchanged, some under other names, and toString lists every
 * field.
 */
package com.belvitix.customer.api.model;

import java.io.Serializable;

public class CashierModel implements Serializable {
    public String id, detailOrderId, amount, pay, vid, uid, wait_prepay, expire_time_show;
    /**
     * has_addr_id_info has no getter; it is read through the public field and shown in toString.
     */
    public int pay_type, ship_type, has_addr_id_info;
    public long end_time;

    public String getId() {
        return id;
    }

    /**
     * getOrderDetailId reads detailOrderId and getDeliveryType reads ship_type, so the getter
     * names differ from the fields.
     */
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

    @Override
    public String toString() {
        // String concatenation prints null fields as null, and string values appear inside single
        // quotes.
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
}
