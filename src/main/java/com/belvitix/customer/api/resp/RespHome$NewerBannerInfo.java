/*
 * Holds two lists of BannerItem, lt and rt, with no logic of its own.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.BannerItem;

import java.util.List;

public class RespHome$NewerBannerInfo {
    public List<BannerItem> lt;
    public List<BannerItem> rt;
}
