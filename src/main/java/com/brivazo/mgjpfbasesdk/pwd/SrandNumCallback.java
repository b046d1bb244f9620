/*
 * Second step of sending a captcha. It keeps the name and ID number captured when sendSMS ran, and
 * once a random number arrives it passes all three to the SMS request.
 */
package com.brivazo.mgjpfbasesdk.pwd;

import android.text.TextUtils;

import com.bellano.api.UICallback;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mgjpfbasesdk.data.PFSrandNum;

class SrandNumCallback implements UICallback<PFSrandNum> {
    final PFFindPwdAct owner;
    final String realName;
    /**
     * These are copies taken when the request started, so edits made to the fields in the meantime
     * do not change what is sent.
     */
    final String idNum;

    SrandNumCallback(PFFindPwdAct owner, String realName, String idNum) {
        this.owner = owner;
        this.realName = realName;
        this.idNum = idNum;
        // touches the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    @Override
    public void onSuccess(PFSrandNum data) {
        final String randNum = data.getRandNum();
        // A null or empty random number ends the chain here and hides progress. A present one
        // leaves progress up for SendSmsCallback to hide.
        if (!TextUtils.isEmpty(randNum)) {
            PFPwdApi.sendSMSWhenFindPwd(randNum, realName, idNum, new SendSmsCallback(this));
        } else {
            owner.hideProgress();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        owner.hideProgress();
    }
}
