/*
 * Opens the banner's link through PFUriToActUtils on tap. PFAuthIndexAct.initView fixes both the
 * link and the host page when it builds this listener.
 */
package com.brivazo.mgjpfbasesdk.auth;

import android.view.View;

import com.brivazo.mgjpfbasesdk.utils.PFUriToActUtils;

class PFAuthIndexBannerClickListener implements View.OnClickListener {
    private final String link;
    private final PFAuthIndexAct activity;

    PFAuthIndexBannerClickListener(PFAuthIndexAct act, String url){
        activity = act;
        link = url;
    }

    @Override
    public void onClick(View v) {
        PFUriToActUtils.toUriAct(activity, link);
    }
}
