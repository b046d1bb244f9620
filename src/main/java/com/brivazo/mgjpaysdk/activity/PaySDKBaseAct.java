package com.brivazo.mgjpaysdk.activity;

import com.brivazo.mgjpfbasesdk.activity.FundBaseAct;

/**
 * Base of the pay SDK's own screens (bank card and UnionPay steps): a FundBaseAct page with title
 * bar, body and progress.
 */
public abstract class PaySDKBaseAct extends FundBaseAct {
}
