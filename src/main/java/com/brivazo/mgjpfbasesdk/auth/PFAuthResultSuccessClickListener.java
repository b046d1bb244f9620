/*
 * Handles the closing button after successful verification. It posts the outcome event carrying
 * mResult, which initView set to 0, and the success action, then closes the result page.
 */
package com.brivazo.mgjpfbasesdk.auth;

import android.content.Intent;
import android.view.View;

import com.brivazo.mgjpfbasesdk.activity.FundBaseAct;
import com.brivazo.mgjpfbasesdk.auth.util.PFAuthResultEvent;

/*package*/ class PFAuthResultSuccessClickListener implements View.OnClickListener
{
    final PFAuthResultAct activity;

    PFAuthResultSuccessClickListener(PFAuthResultAct activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) 
    {
        FundBaseAct.getBus().post(new PFAuthResultEvent(this.activity.mResult));
        FundBaseAct.getBus().post(new Intent("pf_auth_success_action"));
        this.activity.finish();
    }
}
