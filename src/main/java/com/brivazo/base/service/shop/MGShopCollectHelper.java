/*
 * Lazily created singleton that wraps MGShopCollectApi.collectShop. When a call succeeds, it
 * forwards the result to the caller and then posts an Intent on the MGEvent bus. The Intent
 * carries the shop id, and its action is "event_collect_shop" or "event_uncollect_shop" depending
 * on isCollect.
 */
package com.brivazo.base.service.shop;

import android.content.Intent;
import android.text.TextUtils;

import com.ixronex.mgevent.MGEvent;
import com.bellano.api.UICallback;
import com.bellano.model.MGBaseData;

public class MGShopCollectHelper {

    private static MGShopCollectHelper sInstance;

    public static MGShopCollectHelper getInstance() {
        if (sInstance == null) {
            synchronized (MGShopCollectHelper.class) {
                if (sInstance == null) {
                    sInstance = new MGShopCollectHelper();
                }
            }
        }
        return sInstance;
    }

    private MGShopCollectHelper() {
    }

    public void collect(final String shopId, final boolean isCollect, final UICallback<MGBaseData> callback) {
        // A null or empty shop id returns at once: no request is sent and the callback is never
        // called.
        if (TextUtils.isEmpty(shopId)) {
            return;
        }
        // With a null callback no wrapper is built, so no bus event is posted even when the
        // request succeeds.
        MGShopCollectApi.collectShop(shopId, isCollect, callback == null ? null : new UICallback<MGBaseData>() {
            @Override
            public void onSuccess(MGBaseData mgBaseData) {
                // A null result is turned into a failure with code 0 and an empty message.
                if (mgBaseData == null) {
                    callback.onFailure(0, "");
                } else {
                    // The caller is notified before the bus event goes out.
                    callback.onSuccess(mgBaseData);
                    Intent intent = new Intent();
                    intent.putExtra("shopId", shopId);
                    if (isCollect) {
                        intent.setAction("event_collect_shop");
                        MGEvent.getBus().post(intent);
                    } else {
                        intent.setAction("event_uncollect_shop");
                        MGEvent.getBus().post(intent);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                callback.onFailure(statusCode, msg);
            }
        });
    }
}
