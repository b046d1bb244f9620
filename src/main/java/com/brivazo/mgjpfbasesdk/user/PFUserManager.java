/*
 * Process-wide holder for the current user. One eagerly created instance keeps the IPFUserInfo
 * passed to setUserInfo, and getUid reads from it, returning an empty string until setUserInfo has
 * run.
 */
package com.brivazo.mgjpfbasesdk.user;

import com.brivazo.mgjpfbasesdk.utils.CheckUtils;

public class PFUserManager {

    private static PFUserManager sInstance = new PFUserManager();

    private PFUserManager() {
    }

    public static PFUserManager getInstance() {
        return sInstance;
    }

    private IPFUserInfo mUserInfo;

    public void setUserInfo(IPFUserInfo userInfo) {
        CheckUtils.checkAssert(userInfo != null, "provided userInfo == null!!!");
        mUserInfo = userInfo;
    }

    public String getUid() {
        CheckUtils.checkAssert(mUserInfo != null, "mUserInfo == null!!!");
        return mUserInfo != null ? mUserInfo.getUid() : "";
    }
}
