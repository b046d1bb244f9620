/*
 * Sends an asynchronous POST to the Weibo friendships/create endpoint so the user identified by
 * access_token follows the given uid or screen name. Both the reply and any WeiboException are
 * only logged, so callers get no result back.
 */
package com.belvitix.customer.commonfunc;

import android.content.Context;

import com.belvitix.customer.util.TDebug;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

public class WeiboFollow
{
  Context context;Class targetClass;

  public WeiboFollow(Context context,Class targetClass)
  {
    this.context = context;
    this.targetClass = targetClass;
  }

  public void follow(String access_token, String source, String uid, String screen_name,String rip)
  {
    // The source value goes into the WeiboParameters constructor and is also added as the explicit
    // "source" field.
    WeiboParameters params = new WeiboParameters(source);
    params.put(WeiboFollow$PostKeyFollow.sourceKey, source);
    params.put(WeiboFollow$PostKeyFollow.accessTokenKey, access_token);
    params.put(WeiboFollow$PostKeyFollow.uidKey, uid);
    params.put(WeiboFollow$PostKeyFollow.screenNameKey, screen_name);
    params.put(WeiboFollow$PostKeyFollow.ripKey, rip);

    // The request runs off the caller's thread, and the listener methods run later, after follow
    // has returned.
    new AsyncWeiboRunner(context).requestAsync(
            "https://api.weibo.com/2/friendships/create.json"
            , params , "POST" , new RequestListener() {
              @Override
              public void onComplete(final String response) {
                TDebug.log(TAG, response);
              }

              @Override
              public void onWeiboException(WeiboException e) {
                TDebug.log(TAG, e.getMessage());
              }
            }
    );
  }

  private static final String TAG= "WeiboFollow";

}
