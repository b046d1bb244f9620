// Stand-in for the Weibo SDK (com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest): the
// request to post a message.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest extends BaseRequest {

    public WeiboMultiMessage multiMessage;
}
