/*
 * Reminds a buyer about an order by sending two IM messages: a plain text, then an order card
 * built by BizMsg2JsonHelper. It checks the IM login first and then the arguments, and each
 * failure goes to the callback as an error with nothing sent. If there is no session with the
 * buyer yet, one is created asynchronously and the same two sends run in its callback.
 */
package com.jalvatro.bizcommon.imbase.msg;

import android.text.TextUtils;

import com.brivazo.imbase.conn.IMConnApi;
import com.brivazo.imsdk.callback.IMValueCallback;
import com.brivazo.imsdk.data.entity.SessionInfo;
import com.brivazo.imsdk.manager.IMSessionManager;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderSKU;
import com.jalvatro.module.im.nova.IMMMManager;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.UICallBack;

public class OrderRemindHelper {
    /**
     * bstType is used only when a session has to be created, so it has no effect when a session
     * with buyerId already exists.
     */
    public static void remindBuyerSend(final String buyerId, final int bstType, final String contentMsg,
                                       final ShowOrderSKU orderSKU, final UICallBack<Void> uiCallBack) {
        if (!IMConnApi.getInstance()
                      .isLoginOK()) {
            uiCallBack.onError(new BizException("IM服务器登录失败"));
            return;
        }

        if (orderSKU == null || TextUtils.isEmpty(buyerId) || TextUtils.isEmpty(contentMsg)) {
            uiCallBack.onError(new BizException("参数错误"));
            return;
        }

        SessionInfo sessionInfo = IMSessionManager.getInstance()
                                                  .findSessionByTargetId(buyerId);

        // The card is built before the branch so that the existing-session path and the creation
        // callback send the same JSON.
        final String tradeJson = BizMsg2JsonHelper.getTradeIMJson(orderSKU);

        if (sessionInfo == null) {
            IMSessionManager.getInstance()
                            .reqCreateSession(buyerId, bstType, new IMValueCallback<SessionInfo>() {
                                @Override
                                public void onSuccess(SessionInfo sessionInfo) {
                                    if (sessionInfo == null) {
                                        uiCallBack.onError(new BizException("会话创建失败"));
                                    }
                                    else {

                                        IMMMManager.getInstance()
                                                   .sendTextMessage(sessionInfo, contentMsg);
                                        IMMMManager.getInstance()
                                                   .sendJsonMessage(sessionInfo, tradeJson);

                                        // Success is reported as soon as both send calls return;
                                        // their outcome is not checked here.
                                        uiCallBack.onSuccess(null);
                                    }
                                }

                                @Override
                                public void onFailure(int errCode, String errMsg) {
                                    uiCallBack.onError(new BizException("会话创建失败"));
                                }
                            });
        }
        else {
            // The order matches the creation callback: the text goes out before the order card.
            IMMMManager.getInstance()
                       .sendTextMessage(sessionInfo, contentMsg);
            IMMMManager.getInstance()
                       .sendJsonMessage(sessionInfo, tradeJson);

            uiCallBack.onSuccess(null);
        }
    }
}
