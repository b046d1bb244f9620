// Stand-in for the Weibo SDK (com.sina.weibo.sdk.api.share.WeiboShareSDK): makes the app's line
// to the Weibo app (see StandInWeiboShareAPI).
package com.sina.weibo.sdk.api.share;

import android.content.Context;

public class WeiboShareSDK {

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new StandInWeiboShareAPI(appKey);
    }
}
