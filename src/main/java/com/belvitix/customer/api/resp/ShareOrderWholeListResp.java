package com.belvitix.customer.api.resp;

/**
 * 晒单全部列表接口返回
 */
public class ShareOrderWholeListResp extends BaseResp {

    /**
     * The payload is a public field with no getter, so callers read it directly.
     */
    public ShareOrderWholeListResp$Rst rst;

}
