/*
 * Negative-button handler for the offer dialog that InitCallback builds. A click only dismisses
 * the dialog and leaves the list as it is.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.tradeinfo;

import android.content.DialogInterface;

class CouponDismissListener implements DialogInterface.OnClickListener {
    final InitCallback outer;

    CouponDismissListener(InitCallback out){
        outer = out;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
