/*
 * Wraps a response whose payload carries a username and password pair, held as public fields of
 * the inner Rst.
 */
package com.belvitix.customer.api.resp;

import java.io.Serializable;

public class EasemobAnonymousResp extends BaseResp {

    Rst rst;

    public class Rst implements Serializable{
        public String password;
        public String username;
    }

    public Rst getRst() {
        return rst;
    }
}
