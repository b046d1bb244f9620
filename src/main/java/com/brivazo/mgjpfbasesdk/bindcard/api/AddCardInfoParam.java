/*
 * Immutable carrier for the card details and payment identifiers that the bind-card services send.
 * Callers fill an AddCardInfoBuilder with chained setters and call build, which hands the builder
 * to the public constructor; that constructor copies every builder field into a final field.
 * Fields left unset stay as empty strings, and cardType stays 1, so services can test optional
 * values with TextUtils.isEmpty without separate null checks. A setter given null still stores
 * null.
 */
package com.brivazo.mgjpfbasesdk.bindcard.api;

/**
 * desc: 绑卡信息及支付点信息
 */
public class AddCardInfoParam {

    public final String bankId;//银行id

    public final String cardNo;//卡号
    public final int cardType;//卡类型
    public final String cardHolderName;//姓名
    public final String certNo;//身份证号
    /**
     * These are the card's validity year and month; DefaultBindCardServiceImpl encrypts and sends
     * them only when they are non-empty.
     */
    public final String effectYear;
    public final String effectMonth;
    public final String mobile;//手机号

    /**
     * Read only by pay, which sends it unencrypted.
     */
    public final String verifyCode;//验证码

    /**
     * Read only by pay, which sends it only when non-empty and passes it through
     * PFPwdApi.getEncryptedPwd first.
     */
    public final String pwd;

    public final String amount;//支付金额
    public final String payId;//当前交易订单号

    /**
     * Sent by sendSms and pay; queryBindResult takes its outPayId from BindCardDataKeeper instead
     * of from this object.
     */
    public final String outPayId;

    public final String transId;

    public final String secNo;//信用卡CVV2码
    public final String tradeMark;//支付标识

    /**
     * Private, so outside code can only get an instance through a builder; it sets the same
     * defaults as the builder's constructor.
     */
    private AddCardInfoParam() {
        this.cardNo = "";
        this.mobile = "";
        this.secNo = "";
        this.effectYear = "";
        this.effectMonth = "";
        this.certNo = "";
        this.cardHolderName = "";
        this.bankId = "";
        this.cardType = 1;
        this.outPayId = "";
        this.amount = "";
        this.payId = "";
        this.pwd = "";
        this.transId = "";
        this.tradeMark = "";
        this.verifyCode = "";
    }

    /**
     * Copies references into final fields, so later setter calls on the same builder do not change
     * an instance that is already built; one builder can therefore produce several variants.
     */
    public AddCardInfoParam(AddCardInfoBuilder builder) {
        this.bankId = builder.mBankId;
        this.cardNo = builder.mCardNo;
        this.cardType = builder.mCardType;
        this.cardHolderName = builder.mCardHolderName;
        this.certNo = builder.mCertNo;
        this.effectYear = builder.mEffectYear;
        this.effectMonth = builder.mEffectMonth;
        this.mobile = builder.mMobile;
        this.outPayId = builder.mOutPayId;
        this.payId = builder.mPayId;
        this.amount = builder.mAmount;
        this.transId = builder.mTransId;
        this.secNo = builder.mSecNo;
        this.tradeMark = builder.mTradeMark;
        this.verifyCode = builder.mVerifyCode;
        this.pwd = builder.mPwd;
    }

    /**
     * Its fields are package-private so that the AddCardInfoParam constructor can read them
     * directly. Each setter returns this so that calls can be chained.
     */
    public static class AddCardInfoBuilder {
        String mBankId;

        String mCardNo;
        int mCardType;
        String mCardHolderName;
        String mCertNo;
        String mEffectYear;
        String mEffectMonth;
        String mMobile;

        String mOutPayId;

        String mAmount;
        String mPayId;

        String mTransId;
        String mSecNo;
        String mTradeMark;
        String mVerifyCode;

        String mPwd;

        /**
         * These defaults match the private AddCardInfoParam constructor: empty strings everywhere
         * and card type 1.
         */
        public AddCardInfoBuilder() {
            mBankId = "";

            mCardNo = "";
            mCardType = 1;
            mCardHolderName = "";
            mCertNo = "";
            mEffectYear = "";
            mEffectMonth = "";
            mMobile = "";

            mOutPayId = "";

            mAmount = "";
            mPayId = "";

            mTransId = "";
            mSecNo = "";
            mTradeMark = "";
            mVerifyCode = "";

            mPwd = "";
        }

        public AddCardInfoBuilder bankId(String bankId){
            this.mBankId = bankId;
            return this;
        }

        public AddCardInfoBuilder cardNo(String cardNo) {
            this.mCardNo = cardNo;
            return this;
        }

        public AddCardInfoBuilder cardHolderName(String cardHolderName) {
            this.mCardHolderName = cardHolderName;
            return this;
        }

        public AddCardInfoBuilder cardType(int cardType) {
            this.mCardType = cardType;
            return this;
        }

        public AddCardInfoBuilder certNo(String certNo) {
            this.mCertNo = certNo;
            return this;
        }

        public AddCardInfoBuilder effectMonth(String effectMonth) {
            this.mEffectMonth = effectMonth;
            return this;
        }

        public AddCardInfoBuilder effectYear(String effectYear) {
            this.mEffectYear = effectYear;
            return this;
        }

        public AddCardInfoBuilder mobile(String mobile) {
            this.mMobile = mobile;
            return this;
        }

        public AddCardInfoBuilder amount(String amount) {
            this.mAmount = amount;
            return this;
        }

        public AddCardInfoBuilder payId(String payId) {
            this.mPayId = payId;
            return this;
        }

        public AddCardInfoBuilder outPayId(String outPayId) {
            this.mOutPayId = outPayId;
            return this;
        }

        public AddCardInfoBuilder transId(String transId) {
            this.mTransId = transId;
            return this;
        }

        public AddCardInfoBuilder secNo(String secNo) {
            this.mSecNo = secNo;
            return this;
        }

        public AddCardInfoBuilder tradeMark(String tradeMark) {
            this.mTradeMark = tradeMark;
            return this;
        }

        public AddCardInfoBuilder verifyCode(String verifyCode){
            this.mVerifyCode = verifyCode;
            return this;
        }

        public AddCardInfoBuilder pwd(String pwd) {
            this.mPwd = pwd;
            return this;
        }

        /**
         * Each call returns a new instance that reflects the builder's state at that moment.
         */
        public AddCardInfoParam build() {
            return new AddCardInfoParam(this);
        }
    }
}
