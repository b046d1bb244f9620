package com.brivazo.mgjpaysdk.data;

import com.bellano.model.MGBaseData;

/**
 * Answer to a shortcut pre-order: the card the user pays with and the pay order made for it.
 */
public class BankCardInfoData extends MGBaseData {
    private Result result;

    public Result getResult() {
        if (result == null) {
            result = new Result();
        }
        return result;
    }

    public static class Result {
        private String bankId;
        private String bankName;
        private int cardType;
        private String cardNo;
        private String mobile;
        private String outPayId;
        private String passwordToken;
        private boolean isFreeSmscode;

        public String getBankId() {
            return bankId;
        }

        public String getBankName() {
            return bankName;
        }

        public int getCardType() {
            return cardType;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOutPayId() {
            return outPayId;
        }

        public String getPasswordToken() {
            return passwordToken;
        }

        /**
         * True when the bank needs no SMS code for this card.
         */
        public boolean isFreeSmscode() {
            return isFreeSmscode;
        }
    }
}
