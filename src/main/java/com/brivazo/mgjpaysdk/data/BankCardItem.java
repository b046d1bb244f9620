package com.brivazo.mgjpaysdk.data;

/**
 * A bank card the user bound for UnionPay.
 */
public class BankCardItem {
    private String bindId;
    private String bankName;
    private String cardNo;

    public String getBindId() {
        return bindId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }
}
