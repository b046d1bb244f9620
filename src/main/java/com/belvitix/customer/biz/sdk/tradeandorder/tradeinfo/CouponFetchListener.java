/*
 * Positive-button handler for the same offer dialog. A click fires event 20000066 on
 * MGVegetaGlass, then opens the coupon's url through TS2Act, using the fragment's activity as the
 * context.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.tradeinfo;

import android.content.DialogInterface;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.CouponListResp;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.jump.TS2Act;

class CouponFetchListener implements DialogInterface.OnClickListener {
    final InitCallback outer;
    final CouponListResp.FetchCoupon coupon;

    CouponFetchListener(InitCallback out, CouponListResp.FetchCoupon c){
        outer = out;
        coupon = c;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MGVegetaGlass.instance().event("20000066");
        // No dismiss call is made here, unlike CouponDismissListener.
        TS2Act.toUri(outer.fragment.getActivity(), coupon.url);
    }
}
