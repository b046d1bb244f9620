/*
 * Static helpers over the application context: getAppContext casts the context held by
 * ApplicationContextGetter to Application, and isMGJClient compares the package name with a fixed
 * name, ignoring case. installDC passes the current uid from PFUserManager to DCApi, so user info
 * must be set first.
 */
package com.brivazo.mgjpfbasesdk.utils;

import android.app.Application;

import com.ixronex.utils.ApplicationContextGetter;
import com.brivazo.mgjpfbasesdk.user.PFUserManager;
import com.brivazo.mgjsecuritysdk.digitalcertificate.DCApi;

public class PFAppUtils {

    private PFAppUtils() {
    }

    /**
     * 得到applicationContext
     */
    public static Application getAppContext() {
        return (Application) ApplicationContextGetter.instance().get();
    }

    public static boolean isMGJClient() {
        return "com.brivazo".equalsIgnoreCase(getAppContext().getPackageName());
    }
    /**
     * 安装dc
     */
    public static void installDC(String appId, String appSecret) {
        DCApi.installDC(PFUserManager.getInstance().getUid(), appId, appSecret);
    }
}
