/*
 * Lists the system-message categories, each tied in mType to the string tag that identifies it.
 */
package com.belvitix.customer.biz.hx;

public interface Constant {

    enum SysmsgType {
        Event("admin"),
        Notify("am_notify"),
        Logistic("am_logistics"),
        Trade("trade"),
        StarBall("starball");

        public final String mType;

        SysmsgType(String type) {
            mType = type;
        }
    }
}
