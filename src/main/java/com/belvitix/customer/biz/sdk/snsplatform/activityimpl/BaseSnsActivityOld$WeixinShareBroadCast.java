/*
 * Receives share results for sharing to Weixin friends, Weixin circle and Weibo. It accepts a
 * result only when its transaction string starts with an action mark stored in the activity's
 * transactionList. The platform comes from a substring in the transaction, and the result code
 * routes to onShareSuccess or onShareFail with the activity's current shareInfo. Each failure is
 * also reported through MGVegetaGlass with its error code. BaseSnsActivityOld.initShareBroadCast
 * registers this receiver for both actions, and onDestroy unregisters it.
 */
package com.belvitix.customer.biz.sdk.snsplatform.activityimpl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.share.SharePlatform;
import com.taltedex.amutil.ArrayUtils;

import java.util.Iterator;

class BaseSnsActivityOld$WeixinShareBroadCast extends BroadcastReceiver {
    final BaseSnsActivityOld activity;

    BaseSnsActivityOld$WeixinShareBroadCast(BaseSnsActivityOld activity) {
        this.activity = activity;
        //引用热补丁标记类
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String transaction;
        // Both actions read the transaction from the extra param_wx_transaction; only the
        // result-code extra differs.
        if ("action_share_wx_respon".equals(intent.getAction())) {
            transaction = intent.getStringExtra("param_wx_transaction");
            // A missing code becomes -1 and is treated as a failure, because only 0 means success.
            int shareType = intent.getIntExtra("param_wx_share_type", -1);
            // With no transaction, or no recorded marks, the broadcast is ignored.
            if (!TextUtils.isEmpty(transaction) && !ArrayUtils.isListEmpty(this.activity.transactionList)) {
                Iterator iterator = this.activity.transactionList.iterator();
                while (iterator.hasNext()) {
                    String actionMark = (String) iterator.next();
                    // A prefix match, so the transaction must begin with the whole mark. Matched
                    // marks are not removed, so a repeated broadcast is handled again.
                    if (!TextUtils.isEmpty(actionMark) && transaction.startsWith(actionMark)) {
                        SharePlatform platform = null;
                        // wx_circle is tested before wx_friend, so a transaction containing both
                        // maps to WCircle.
                        if (transaction.contains("wx_circle")) {
                            platform = SharePlatform.WCircle;
                        } else if (transaction.contains("wx_friend")) {
                            platform = SharePlatform.WFriend;
                        } else {
                            // The first matching mark whose transaction names neither Weixin
                            // target ends handling without calling anything.
                            return;
                        }
                        if (shareType == 0) {
                            this.activity.onShareSuccess(platform, this.activity.shareInfo);
                            return;
                        }
                        // The failure handler runs before the event is logged, and the event's
                        // message carries the raw code, for example -1 when the extra was missing.
                        this.activity.onShareFail(platform, this.activity.shareInfo);
                        MGVegetaGlass.instance().event("90000015", "e", "微信分享失败 errorCode:" + shareType);
                        return;
                    }
                }
            }
        } else if ("action_share_wb_respon".equals(intent.getAction())) {
            transaction = intent.getStringExtra("param_wx_transaction");
            // A missing Weibo code defaults to -1 and is treated as a failure.
            int weboCode = intent.getIntExtra("param_wb_share_type", -1);
            if (!TextUtils.isEmpty(transaction) && !ArrayUtils.isListEmpty(this.activity.transactionList)) {
                Iterator iterator = this.activity.transactionList.iterator();
                while (iterator.hasNext()) {
                    String actionMark = (String) iterator.next();
                    if (!TextUtils.isEmpty(actionMark) && transaction.startsWith(actionMark)) {
                        // Only transactions containing weibo are routed as Weibo results.
                        if (transaction.contains("weibo")) {
                            SharePlatform platform = SharePlatform.WEIBO;
                            if (weboCode == 0) {
                                this.activity.onShareSuccess(platform, this.activity.shareInfo);
                                return;
                            }
                            this.activity.onShareFail(platform, this.activity.shareInfo);
                            // Logged after onShareFail with the Weibo code in the message text.
                            MGVegetaGlass.instance().event("90000015", "e", "微博分享失败 errorCode:" + weboCode);
                            return;
                        }
                        // A matching mark without weibo stops the search without calling either
                        // handler.
                        return;
                    }
                }
            }
        }
    }
}
