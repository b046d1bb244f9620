// Stand-in for the WeChat open SDK (com.tencent.mm.sdk.modelbase.BaseReq): a request the app
// hands to WeChat, known by its type number and the app's transaction tag.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public String transaction;

    /** 1: sign-in, 2: share, 5: payment. */
    public abstract int getType();
}
