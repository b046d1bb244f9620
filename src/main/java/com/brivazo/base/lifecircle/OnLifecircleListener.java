package com.brivazo.base.lifecircle;

import android.content.Context;

/**
 * Told of the app's life steps by LifecircleManager: start, main page created, back in front,
 * user logged in or out, app finishing.
 */
public interface OnLifecircleListener {
    void onAppInit(Context context);

    void onAppIndexActCreate(Context context);

    void onAppBackResume(Context context);

    void onUserLogin(String userId, String phone);

    void onUserLogout();

    void onAppFinish();
}
