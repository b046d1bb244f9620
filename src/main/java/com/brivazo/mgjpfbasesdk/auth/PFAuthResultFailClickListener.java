/*
 * Handles the retry button after failed verification. It reports the failure on the shared bus,
 * reopens the verification index page and closes the result page.
 */
package com.brivazo.mgjpfbasesdk.auth;

import android.content.Intent;
import android.view.View;

import com.brivazo.mgjpfbasesdk.activity.FundBaseAct;
import com.brivazo.mgjpfbasesdk.auth.util.PFAuthResultEvent;

/*package*/ class PFAuthResultFailClickListener implements View.OnClickListener
{
    final PFAuthResultAct activity;

    PFAuthResultFailClickListener(PFAuthResultAct activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) 
    {
        // Posted before the new index page is started, so any index page already listening closes,
        // while the new one is only created afterward.
        FundBaseAct.getBus().post(new PFAuthResultEvent(this.activity.mResult));
        FundBaseAct.getBus().post(new Intent("pf_auth_fail_action"));
        PFAuthIndexAct.start(this.activity);
        this.activity.finish();
    }
}
