// Stand-in for the Weibo SDK (com.sina.weibo.sdk.api.share.BaseRequest): a request to the Weibo
// app, tagged by the app's transaction.
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {

    public String transaction;
}
