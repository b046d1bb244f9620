/*
 * Two banner lists, banner1 with tags and banner2 without, plus a final link to the owning
 * response that is set in the constructor.
 */
package com.belvitix.customer.api.resp;

import java.util.ArrayList;

public class ShareOrderBannerResp$Rst {
    public ArrayList<ShareOrderBannerResp$Banner1> banner1;
    public ArrayList<ShareOrderBannerResp$Banner2> banner2;

    final ShareOrderBannerResp resp;

    public ShareOrderBannerResp$Rst(final ShareOrderBannerResp _resp) {
        this.resp = _resp;
    }
}
