/*
 * Propagates the current login state to BaseApi and three other components. applyLogin reads the
 * stored user's uid and sign and passes them to each; applyLogout clears them with empty strings.
 */
package com.jalvatro.init;

import android.content.Context;

import com.bellano.api.BaseApi;
import com.brivazo.bigandroid.BigAndroidSDK;
import com.brivazo.mwpsdk.api.RemoteLogin;
import com.brivazo.utils.MGVegetaGlass;
import com.taltedex.usercenter.UserManager;

public class InitUtil {

    public static void applyLogin(Context context){
        boolean isLogin = UserManager.isLogin(context);
        String uid = UserManager.loadCurrentUser(context).mgj_uid;
        // mgj_sign serves as the token for every call below.
        String token = UserManager.loadCurrentUser(context).mgj_sign;
        BaseApi.getInstance().setUserInfo(isLogin,uid, token);
        MGVegetaGlass.instance().updateUid(uid);
        BigAndroidSDK.instance(context).updateLoginStatus(uid, token);
        RemoteLogin.get().onLoginSuccess(new RemoteLogin.LoginInfo(uid, token));
    }

    public static void applyLogout(Context context){
        BigAndroidSDK.instance(context).updateLoginStatus("", "");
        MGVegetaGlass.instance().updateUid("");
        BaseApi.getInstance().setUserInfo(false, "", "");
        RemoteLogin.get().onLogout();
    }
}
