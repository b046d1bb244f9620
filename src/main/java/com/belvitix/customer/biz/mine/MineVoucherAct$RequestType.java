/*
 * The three voucher list filters, each holding the string it sends as the request type.
 */
package com.belvitix.customer.biz.mine;

public enum MineVoucherAct$RequestType {
		Nouse("nouse"), Used("used"), Expire("expire");

        public final String mType;

        private MineVoucherAct$RequestType(String type) {
            mType = type;
        }
    }
