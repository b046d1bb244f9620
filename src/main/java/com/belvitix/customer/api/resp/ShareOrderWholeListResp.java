package com.belvitix.customer.api.resp;

/**
 * 晒单全部列表接口返回
 */
public class ShareOrderWholeListResp extends BaseResp {

    /**
     * The payload is a public field with no getter, so callers read it directly.
     */
    public ShareOrderWholeListResp$Rst rst;


    /**
     * The payload, made empty on first use when the response has none, so a loader can fill a
     * response of its own (ShareOrderDL).
     */
    public ShareOrderWholeListResp$Rst getRst() {
        if (rst == null) {
            rst = new ShareOrderWholeListResp$Rst(this);
        }
        return rst;
    }
}
