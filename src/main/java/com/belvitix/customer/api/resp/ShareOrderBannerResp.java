/*
 * Response whose public rst holds both banner lists.
 */
package com.belvitix.customer.api.resp;

public class ShareOrderBannerResp extends BaseResp {
    public ShareOrderBannerResp$Rst rst;
}
