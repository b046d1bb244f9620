/*
 * Positive button of the coupon dialog: it reports event 20000064 and opens the alert message's
 * jump URI, using the activity held by the owning callback.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade;

import android.content.DialogInterface;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.CouponPopResp;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.jump.TS2Act;

class PayResultWithIDAct$6$2 implements DialogInterface.OnClickListener
{
  final PayResultWithIDAct$6 owner;
  final CouponPopResp resp;

  PayResultWithIDAct$6$2(PayResultWithIDAct$6 outer, CouponPopResp popResp)
  {
    owner = outer;
    resp = popResp;
    try
    {
      Class<BreakPreverified> c = BreakPreverified.class;
      return;
    }
    catch (Throwable e)
    {
    }
  }

  public void onClick(DialogInterface dialog, int which)
  {
    MGVegetaGlass.instance().event("20000064");
    // showCouponPopup builds this listener only after checking that the jump URI is non-empty.
    TS2Act.toUri(owner.act, resp.getRst().alertMsg.getJumpUri());
  }
}
