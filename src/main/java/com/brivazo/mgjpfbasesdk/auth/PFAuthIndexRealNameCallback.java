/*
 * Receives the index page's real-name query reply. Both outcomes hide the progress that
 * requestDataFromServer showed. Only success calls initView, so on failure the code and message
 * are dropped and the page keeps its bare layout.
 */
package com.brivazo.mgjpfbasesdk.auth;

import com.brivazo.mgjpfbasesdk.data.PFRealNameInfo;
import com.brivazo.mgjpfbasesdk.data.PFUICallback;

/*package*/ class PFAuthIndexRealNameCallback implements PFUICallback<PFRealNameInfo>
{
    final PFAuthIndexAct activity;

    PFAuthIndexRealNameCallback(PFAuthIndexAct activity)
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
