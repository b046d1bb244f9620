package com.brivazo.mgjpfbasesdk.user;

/**
 * The logged-in user as the host app tells the purse SDK.
 */
public interface IPFUserInfo {
    String getUid();
}
