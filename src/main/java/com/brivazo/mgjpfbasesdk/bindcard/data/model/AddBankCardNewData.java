/*
 * Models the server's reply to a card-number check: the card type plus bank, card and transaction
 * fields for the entered card. getResult and every string getter replace a null with a new Result
 * or an empty string and store it back, so callers never see null and repeated reads return the
 * same object.
 */
package com.brivazo.mgjpfbasesdk.bindcard.data.model;

import com.bellano.model.MGBaseData;

public class AddBankCardNewData extends MGBaseData {
    private Result result;

    public Result getResult() {
        if (this.result == null) {
            this.result = new Result();
        }
        return this.result;
    }

    public static class Result {
        /**
         * Read directly as a field with no getter or default; if the response omits it, it stays
         * 0, which equals neither DEPOSIT_CARD (1) nor CREDIT_CARD (2).
         */
        public int cardType;
        private String bankId;
        private String bankLogo;
        private String bankName;
        private String bankNum;
        private String cardNo;
        private String outPayId;
        private String transId;

        public String getBankId() {
            if (this.bankId == null) {
                this.bankId = "";
            }
            return this.bankId;
        }

        public String getBankName() {
            if (this.bankName == null) {
                this.bankName = "";
            }
            return this.bankName;
        }

        public String getCardNo() {
            if (this.cardNo == null) {
                this.cardNo = "";
            }
            return this.cardNo;
        }

        public String getBankLogo() {
            if (this.bankLogo == null) {
                this.bankLogo = "";
            }
            return this.bankLogo;
        }

        public String getOutPayId() {
            if (this.outPayId == null) {
                this.outPayId = "";
            }
            return this.outPayId;
        }

        public String getBankNum() {
            if (this.bankNum == null) {
                this.bankNum = "";
            }
            return this.bankNum;
        }

        public String getTransId() {
            if (this.transId == null) {
                this.transId = "";
            }
            return this.transId;
        }
    }
}
