/*
 * First listener handed to the cancel-payment dialog by showCancelPayDialog; a click finishes the
 * cashier.
 */
package com.belvitix.customer.biz.trade;

import android.content.DialogInterface;

class CashierAct$5 implements DialogInterface.OnClickListener
{
    final CashierAct activity;

    CashierAct$5(CashierAct cashierAct)
    {
        this.activity = cashierAct;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        this.activity.finish();
    }
}
