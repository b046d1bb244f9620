/*
 * Eagerly created singleton whose onInit stores the given user info in PFUserManager. It also
 * registers a PwdSettingUriFilter with RouteManager under the "pursePayPwdScheme" key.
 */
package com.brivazo.mgjpfbasesdk;

import com.brivazo.mgjpfbasesdk.pwd.PwdSettingUriFilter;
import com.brivazo.mgjpfbasesdk.user.IPFUserInfo;
import com.brivazo.mgjpfbasesdk.user.PFUserManager;
import com.brivazo.mgjpfcommon.utils.route.RouteManager;

@SuppressWarnings("unused")
public class PFBaseSdkInit {

    private static PFBaseSdkInit sInstance = new PFBaseSdkInit();

    private PFBaseSdkInit() {}

    public static PFBaseSdkInit getInstance() {
        return sInstance;
    }

    public void onInit(IPFUserInfo userInfo) {
        PFUserManager.getInstance().setUserInfo(userInfo);

        RouteManager.getInstance().addFilter("pursePayPwdScheme", new PwdSettingUriFilter());
    }

}
