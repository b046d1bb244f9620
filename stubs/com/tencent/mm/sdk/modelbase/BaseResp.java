// Stand-in for the WeChat open SDK (com.tencent.mm.sdk.modelbase.BaseResp): WeChat's answer to a
// request: error code (0 done, -2 cancelled), text and the request's transaction tag.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public int errCode;
    public String errStr;
    public String transaction;

    /** The type of the request answered (see BaseReq.getType). */
    public abstract int getType();
}
