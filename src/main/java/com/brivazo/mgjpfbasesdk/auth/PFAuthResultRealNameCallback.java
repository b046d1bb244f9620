/*
 * Receives the result page's status reply. Both outcomes hide the progress, and only success
 * reaches initView, so on failure mResult stays 1 and the button stays hidden.
 */
package com.brivazo.mgjpfbasesdk.auth;

import com.brivazo.mgjpfbasesdk.data.PFRealNameInfo;
import com.brivazo.mgjpfbasesdk.data.PFUICallback;

/*package*/ class PFAuthResultRealNameCallback implements PFUICallback<PFRealNameInfo>
{
    final PFAuthResultAct activity;

    PFAuthResultRealNameCallback(PFAuthResultAct activity)
    {
        this.activity = activity;
    }
    @Override
    public void onSuccess(PFRealNameInfo realNameInfo) 
    {
        this.activity.hideProgress();
        this.activity.initView(realNameInfo);
    }

    @Override
    public void onFailure(int code, String message) 
    {
        this.activity.hideProgress();
    }
}
