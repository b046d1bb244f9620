// Stand-in for the Weibo SDK (com.sina.weibo.sdk.api.WeiboMultiMessage): a post of a picture and
// a shared object.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
