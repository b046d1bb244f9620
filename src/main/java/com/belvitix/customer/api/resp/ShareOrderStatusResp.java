/*
 * Response whose payload is a plain String rather than a payload object; getRst returns it
 * unchanged, possibly null.
 */
package com.belvitix.customer.api.resp;

public class ShareOrderStatusResp extends BaseResp {

    private String rst;

    public String getRst() {
        return rst;
    }
}
