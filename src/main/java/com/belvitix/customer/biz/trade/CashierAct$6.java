/*
 * Second listener of the cancel-payment dialog; its click does nothing, so the cashier stays open.
 */
package com.belvitix.customer.biz.trade;

import android.content.DialogInterface;

class CashierAct$6 implements DialogInterface.OnClickListener
{
    final CashierAct activity;

    CashierAct$6(CashierAct cashierAct){
        this.activity = cashierAct;
    }

    public void onClick(DialogInterface dialog, int which)
    {
    }
}
