/*
 * Sends a request that marks a shop as collected or removes that mark, using the EasyRemote
 * client, and reports the outcome to an optional UI callback. collectShop puts the shop id and a
 * collected flag into a parameter map. It then makes an asynchronous GET call against MWP_PATH at
 * version "1" and returns before any response arrives.
 */
package com.brivazo.base.service.shop;

import com.bellano.api.UICallback;
import com.bellano.model.MGBaseData;
import com.brivazo.mwpsdk.api.CallbackList;
import com.brivazo.mwpsdk.api.EasyRemote;
import com.brivazo.mwpsdk.api.IRemoteContext;
import com.brivazo.mwpsdk.api.IRemoteResponse;
import com.brivazo.mwpsdk.api.MethodEnum;

import java.util.HashMap;
import java.util.Map;

/* package private */ class MGShopCollectApi {

    static final String COLLECT_SHOP_URL = "http://www.shopapp.example/nmapi/shop/v7/moshop/collectShop";

    /**
     * Sent when isCollect is false, which asks the server to remove the collected mark.
     */
    static final String CANCEL_COLLECT_SHOP = "1";

    static final String COLLECT_SHOP = "0";

    static final String IS_SHOP_COLLECTED_PARAM = "isCollected";

    static final String MWP_PATH = "mwp.shopappservice.collectShop";

    static int collectShop(final String shopId, boolean isCollect, final UICallback<MGBaseData> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        // The flag is inverted from the boolean: true sends "0" and false sends "1".
        params.put(IS_SHOP_COLLECTED_PARAM, isCollect ? COLLECT_SHOP : CANCEL_COLLECT_SHOP);

        EasyRemote.getRemote()
                .method(MethodEnum.GET)
                .parameterIs(params)
                .apiAndVersionIs(MWP_PATH, "1")
                .asyncCall(new CallbackList.IRemoteCompletedCallback<Object>() {
                    @Override
                    public void onCompleted(IRemoteContext iRemoteContext, IRemoteResponse<Object> iRemoteResponse) {
                        // callers may pass no callback when they don't need the result
                        if (callback == null) {
                            return;
                        }
                        // A missing response is reported as a failure with code 0 and an empty
                        // message.
                        if (iRemoteResponse != null) {
                            if (iRemoteResponse.isApiSuccess()) {
                                // Success carries a new, empty MGBaseData, and nothing from the
                                // response body is passed on.
                                callback.onSuccess(new MGBaseData());
                            } else {
                                callback.onFailure(iRemoteResponse.getStateCode(), iRemoteResponse.getMsg());
                            }
                        } else {
                            callback.onFailure(0, "");
                        }
                    }
                });
        // Always 0, not a request id, so the result reaches the caller only through the callback.
        return 0;
    }

    MGShopCollectApi() {
    }
}
