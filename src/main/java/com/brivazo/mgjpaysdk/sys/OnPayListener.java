package com.brivazo.mgjpaysdk.sys;

import android.content.Context;

/**
 * Receives the result of a cashier desk session.
 */
public interface OnPayListener {

    void onPayFinished(Context context, PaymentResult result);
}
