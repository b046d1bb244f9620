/*
 * Response envelope whose rst holds the encrypted payload string.
 */
package com.ixronex.net.volley.response;

public class AliClientPayFirstResp extends BaseResp {

    AliClientPayFirstResp$Rst rst;

    public AliClientPayFirstResp$Rst getRst() {
        return rst;
    }
}
