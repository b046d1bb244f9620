package com.belvitix.customer.biz.business.buyer.view;

import android.content.Context;

/**
 * Header of the buyer's shop home (BuyerShopHomeAct): the buyer card of the Default type, with
 * background, avatar, name, level, address and fan count, filled by setData(BuyerInfoModel).
 */
public class BuyerShopHeader extends BuyerInfoView {

    public BuyerShopHeader(Context context) {
        super(context);
    }
}
