/*
 * Starts password recovery by first asking the server whether the user is real-name verified, then
 * opening either the recovery screen or the card-binding screen.
 */
package com.brivazo.mgjpfbasesdk.pwd;

import android.content.Context;

import com.brivazo.mgjpfbasesdk.bindcard.PFBindCardIndexAct;
import com.brivazo.mgjpfbasesdk.data.PFRealNameInfo;
import com.brivazo.mgjpfbasesdk.data.PFUICallback;

public class PFFindPwdUtils {
    public static void findPwd(final Context context) {
        PFPwdApi.checkRealNameInfo(new PFUICallback<PFRealNameInfo>() {
            @Override
            public void onSuccess(PFRealNameInfo realNameInfo) {
                // Only a verified user goes straight to recovery; anyone else is sent to bind a
                // card first.
                if (realNameInfo.isRealName) {
                    PFFindPwdAct.start(context);
                } else {
                    PFBindCardIndexAct.start(context);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }
}
