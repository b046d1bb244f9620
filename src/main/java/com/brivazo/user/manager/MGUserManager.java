/*
 * A process-wide singleton that asks UserManager afresh on every call and keeps no user state,
 * only a context. getUname and getUserData check login first and fall back to empty values; getUid
 * maps a null id to "".
 */
package com.brivazo.user.manager;

import android.content.Context;
import android.text.TextUtils;

import com.brivazo.user.data.MGUserData;
import com.taltedex.usercenter.UserManager;
import com.taltedex.usercenter.modle.AMUserInfo;

/**
 * The logged-in user as the base module sees it, read from the app's user center
 * (com.taltedex.usercenter.UserManager). Empty strings when nobody is logged in.
 */
public class MGUserManager {

    private static volatile MGUserManager sInstance;
    private final Context mContext;

    private MGUserManager(Context context) {
        // Keeps the application context when there is one, so the singleton does not hold on to an
        // Activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static MGUserManager getInstance(Context context) {
        // Double-checked locking on the volatile field creates one instance; later calls ignore
        // their context argument.
        if (sInstance == null) {
            synchronized (MGUserManager.class) {
                if (sInstance == null) {
                    sInstance = new MGUserManager(context);
                }
            }
        }
        return sInstance;
    }

    public boolean isLogin() {
        return UserManager.isLogin(mContext);
    }

    public String getUid() {
        String uid = UserManager.getUserId(mContext);
        return uid == null ? "" : uid;
    }

    /**
     * The user's nickname.
     */
    public String getUname() {
        AMUserInfo info = currentUser();
        return info == null || TextUtils.isEmpty(info.nick) ? "" : info.nick;
    }

    public MGUserData getUserData() {
        AMUserInfo info = currentUser();
        if (info == null) {
            return new MGUserData();
        }
        // info.nick or avatar_url may be null here; the Result getters turn null into "".
        return new MGUserData(new MGUserData.Result(getUid(), info.nick, info.avatar_url));
    }

    private AMUserInfo currentUser() {
        return UserManager.isLogin(mContext) ? UserManager.loadCurrentUser(mContext) : null;
    }
}
