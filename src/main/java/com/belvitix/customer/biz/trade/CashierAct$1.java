package com.belvitix.customer.biz.trade;

import android.view.View;

import com.belvitix.customer.TS2Act;

/**
 * Top bar left button. Before expiry it asks to confirm leaving; after expiry it closes and opens
 * the order list.
 */
class CashierAct$1 implements View.OnClickListener
{
    final CashierAct activity;

    CashierAct$1(CashierAct cashierAct)
    {
        this.activity = cashierAct;
    }

    public void onClick(View view)
    {
        if (!this.activity.expired)
        {
            this.activity.showCancelPayDialog();
            return;
        }
        this.activity.finish();
        TS2Act.toShowOrderList(this.activity);
    }
}
