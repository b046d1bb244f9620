/*
 * Single shared holder for the data collected across the bind-card flow: amount, ids, card and
 * holder details, SMS code, password and the calling business source. Callers get the instance
 * through ins() and fill it with setters as the flow advances. clean() resets the private fields
 * to "" and cardType to -1, but leaves bizSource, showResult, isRealName and resultPageUrl as they
 * were. Some getters derive values: the expiry month and year are split from one four-character
 * string, the card type label from cardType, and the allowed card type code from bizSource.
 */
package com.brivazo.mgjpfbasesdk.bindcard.data.keeper;

import android.text.TextUtils;

import com.belvitix.customer.R;
import com.brivazo.mgjpfbasesdk.bindcard.util.PFBindCardConst;

public class BindCardDataKeeper {
    /**
     * Created on the first ins() call and then reused for every later call.
     */
    private static BindCardDataKeeper mInstance;

    private String inputMoneyInYuan = "";
    private String payId = "";
    private String originMobileNum = "";
    private String transId = "";
    private String bindId = "";
    private String outPayId = "";
    /**
     * -1 marks "not chosen yet"; clean() restores it.
     */
    private int cardType = -1;
    private String bankName = "";
    private String bankId = "";
    private String cardNo = "";
    private String cardHolderName = "";
    private String mobile = "";
    private String certNo = "";
    private String cvv = "";
    private String effectMonthAndYear = "";
    private String verifyCode = "";  // 短信验证码
    private String tradeMark = "";
    private String pwd = "";    // 支付密码
    /**
     * Not reset by clean(), so the source set for one flow stays until setBizSource is called
     * again.
     */
    private int bizSource; // 业务方id
    /**
     * These public flags are also outside clean(), so a caller must reset them itself.
     */
    public boolean showResult;
    public boolean isRealName;      // 是否是实名
    public String resultPageUrl;   // 结果页地址

    /**
     * Private so that instances come only from ins().
     */
    private BindCardDataKeeper() {
    }

    /**
     * Call between flows so that card data, the SMS code and the password from the last flow are
     * not reused.
     */
    public void clean() {
        inputMoneyInYuan = "";
        payId = "";
        originMobileNum = "";
        transId = "";
        bindId = "";
        outPayId = "";
        cardType = -1;
        bankName =  "";
        bankId = "";
        cardNo = "";
        cardHolderName = "";
        mobile = "";
        certNo = "";
        cvv = "";
        effectMonthAndYear = "";
        verifyCode = "";
        tradeMark = "";
        pwd = "";
    }

    public static BindCardDataKeeper ins() {
        if (mInstance == null) {
            mInstance = new BindCardDataKeeper();
        }
        return mInstance;
    }

    public String getInputMoneyInYuan() {
        return inputMoneyInYuan;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getOriginMobileNum() {
        return originMobileNum;
    }

    public void setOriginMobileNum(String originMobileNum) {
        this.originMobileNum = originMobileNum;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getTransId() {
        return transId;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getBindId() {
        return bindId;
    }

    public String getOutPayId() {
        return outPayId;
    }

    public int getCardType() {
        return cardType;
    }

    /**
     * Any value other than CREDIT_CARD, including the unset -1, yields the deposit card label.
     */
    public int getCardTypeDesResId() {
        return cardType == PFBindCardConst.CREDIT_CARD
                ? R.string.mgjpf_bind_card_card_type_credit
                : R.string.mgjpf_bind_card_card_type_deposit;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankId() {
        return bankId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getCvv() {
        return cvv;
    }

    /**
     * Expects month then year as four characters, for example "0526" gives "05"; any other length,
     * or empty, gives "".
     */
    public String getEffectMonth() {
        return !TextUtils.isEmpty(effectMonthAndYear) && effectMonthAndYear.length() == 4
                ? effectMonthAndYear.substring(0, 2)
                : "";
    }

    /**
     * With the same input "0526" this gives "26"; a three- or five-character value gives "".
     */
    public String getEffectYear() {
        return !TextUtils.isEmpty(effectMonthAndYear) && effectMonthAndYear.length() == 4
                ? effectMonthAndYear.substring(2, 4)
                : "";
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public String getTradeMark() {
        return tradeMark;
    }

    public int getBizSource() {
        return bizSource;
    }

    /**
     * Returns "0" for the real-name and bank-card binding sources and "1" for every other source.
     */
    public String getAllowedCardType() {
        String allowType = "1";

        switch (bizSource) {
            case PFBindCardConst.FROM_REALNAME_BINDCARD:
            case PFBindCardConst.FROM_BANKCARD_BINDCARD:
                allowType = "0";
                break;
            default:
                break;
        }
        return allowType;
    }

    /**
     * Stores the amount as given, in yuan; no parsing or formatting is done here.
     */
    public void setInputMoney(String inputMoneyInYuan) {
        this.inputMoneyInYuan = inputMoneyInYuan;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public void setOutPayId(String outPayId) {
        this.outPayId = outPayId;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setTradeMark(String tradeMark) {
        this.tradeMark = tradeMark;
    }


    /**
     * Stored unchecked; only getEffectMonth and getEffectYear check the length when splitting it.
     */
    public void setEffectMonthAndYear(String effectMonthAndYear) {
        this.effectMonthAndYear = effectMonthAndYear;
    }

    public void setBizSource(int bizSource) {
        this.bizSource = bizSource;
    }
}
