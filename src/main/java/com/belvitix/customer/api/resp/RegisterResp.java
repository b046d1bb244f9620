/*
 * Wraps a response whose payload holds a success flag, an integer wait_time and a code string,
 * read through getRst.
 */
package com.belvitix.customer.api.resp;

public class RegisterResp extends BaseResp {
    public class Rst {
        public boolean success;
        public int wait_time;
        public String code;
    }

    private Rst rst;

    public Rst getRst() {
        return rst;
    }
}
