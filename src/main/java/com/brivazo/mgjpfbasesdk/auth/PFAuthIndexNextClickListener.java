/*
 * Sends an unverified user from the index page to card binding. It marks the binding as coming
 * from real-name verification and passes the flag true and an auth-result URI to the binding page.
 */
package com.brivazo.mgjpfbasesdk.auth;

import android.view.View;

import com.brivazo.mgjpfbasesdk.bindcard.PFBindCardIndexAct;
import com.brivazo.mgjpfbasesdk.bindcard.util.PFBindCardConst;

/*package*/ class PFAuthIndexNextClickListener implements View.OnClickListener
{
    final PFAuthIndexAct activity;

    PFAuthIndexNextClickListener(PFAuthIndexAct activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(View v)
    {
        PFBindCardIndexAct.start(activity, PFBindCardConst.FROM_REALNAME_BINDCARD, true, "mgjpf://auth_result");
    }
}
