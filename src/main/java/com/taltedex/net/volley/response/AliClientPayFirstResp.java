/*
 * Response whose nested rst object carries one string value, on top of BaseResp's status fields.
 */
package com.taltedex.net.volley.response;

public class AliClientPayFirstResp extends BaseResp {

    public class Rst {

        String value;

        public String getValue() {
            return value;
        }
    }

    Rst rst;

    public Rst getRst() {
        return rst;
    }
}
