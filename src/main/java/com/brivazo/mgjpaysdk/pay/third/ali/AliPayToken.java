/*
 * Holds the Alipay order parameters as strings and turns them into the order-info text. Setters
 * store values as they are, and getters turn null into an empty string. getPayInfo joins either a
 * ready signed source or every field into key="value" pairs joined by "&". The class members are
 * kept from ProGuard shrinking and renaming by the annotation, so they keep these exact names.
 */
package com.brivazo.mgjpaysdk.pay.third.ali;

import android.text.TextUtils;

import proguard.annotation.KeepClassMembers;

/**
 * 阿里的支付token
 */
@KeepClassMembers
public class AliPayToken{
    /**
     * Field names match the key names that getPayInfo writes, underscores included.
     */
    private String service;
    private String partner;
    private String notify_url;
    private String _input_charset;
    private String out_trade_no;
    private String subject;
    private String payment_type;
    private String seller_id;
    private String total_fee;
    private String body;
    private String it_b_pay;
    private String sign_type;
    private String sign;

    /**
     * Setters assign without checks, so null can be stored; the matching getter later turns it
     * into "".
     */
    public void setService(String service) {
        this.service = service;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public void set_input_charset(String _input_charset) {
        this._input_charset = _input_charset;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setIt_b_pay(String it_b_pay) {
        this.it_b_pay = it_b_pay;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Each getter replaces a null field with "" and stores it, so later reads and getPayInfo never
     * see null or print the text "null".
     */
    public String getService() {
        if (service == null) {
            service = "";
        }

        return service;
    }

    public String getPartner() {
        if (partner == null) {
            partner = "";
        }

        return partner;
    }

    public String getNotify_url() {
        if (notify_url == null) {
            notify_url = "";
        }

        return notify_url;
    }

    public String get_input_charset() {
        if (_input_charset == null) {
            _input_charset = "";
        }

        return _input_charset;
    }

    public String getOut_trade_no() {
        if (out_trade_no == null) {
            out_trade_no = "";
        }

        return out_trade_no;
    }

    public String getSubject() {
        if (subject == null) {
            subject = "";
        }

        return subject;
    }

    public String getPayment_type() {
        if (payment_type == null) {
            payment_type = "";
        }

        return payment_type;
    }

    public String getSeller_id() {
        if (seller_id == null) {
            seller_id = "";
        }

        return seller_id;
    }

    public String getTotal_fee() {
        if (total_fee == null) {
            total_fee = "";
        }

        return total_fee;
    }

    public String getBody() {
        if (body == null) {
            body = "";
        }

        return body;
    }

    public String getIt_b_pay() {
        if (it_b_pay == null) {
            it_b_pay = "";
        }

        return it_b_pay;
    }

    public String getSign_type() {
        if (sign_type == null) {
            sign_type = "";
        }

        return sign_type;
    }

    public String getSign() {
        if (sign == null) {
            sign = "";
        }

        return sign;
    }
    
    /**
     * No setter for this field is declared in this class; getPayInfo uses it only when it is
     * neither null nor empty.
     */
    private String sign_source;

    /**
     * With a signed source, only sign and sign_type are added to it, e.g. source a=1, sign x,
     * sign_type RSA gives a=1&sign="x"&sign_type="RSA".
     */
    public String getPayInfo() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(sign_source)) {
            sb.append(sign_source).append("&")
                    .append(String.format("%s=\"%s\"", "sign", getSign()))
                    .append("&").append(String.format("%s=\"%s\"", "sign_type", getSign_type()));
        } else {
            // Without a signed source, all thirteen fields are written in this fixed order, each
            // value placed as it is inside double quotes, and unset ones become key="".
            sb.append(String.format("%s=\"%s\"", "service", getService()))
                    .append("&").append(String.format("%s=\"%s\"", "partner", getPartner()))
                    .append("&").append(String.format("%s=\"%s\"", "notify_url", getNotify_url()))
                    .append("&").append(String.format("%s=\"%s\"", "_input_charset", get_input_charset()))
                    .append("&").append(String.format("%s=\"%s\"", "out_trade_no", getOut_trade_no()))
                    .append("&").append(String.format("%s=\"%s\"", "subject", getSubject()))
                    .append("&").append(String.format("%s=\"%s\"", "payment_type", getPayment_type()))
                    .append("&").append(String.format("%s=\"%s\"", "seller_id", getSeller_id()))
                    .append("&").append(String.format("%s=\"%s\"", "total_fee", getTotal_fee()))
                    .append("&").append(String.format("%s=\"%s\"", "body", getBody()))
                    .append("&").append(String.format("%s=\"%s\"", "it_b_pay", getIt_b_pay()))
                    .append("&").append(String.format("%s=\"%s\"", "sign", getSign()))
                    .append("&").append(String.format("%s=\"%s\"", "sign_type", getSign_type()));
        }
        return sb.toString();
    }
}
