/*
 * Singleton that, once started, listens on the Otto bus for system push events and turns P2P
 * pushes whose JSON content carries an "action" into UI effects. A "rateScore" action builds an
 * evaluation JSON message and either posts it to the open chat screen or stores it and updates its
 * session. The "forbidTip", "toast" and "systemTip" actions show a toast, which is moved to the
 * main thread through the handler built in the constructor. It also sends a custom-service request
 * packet over the IM connection and logs the outcome. onStart must run before pushes are handled,
 * and onDestory stops them.
 */
package com.jalvatro.module.im.nova;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brivazo.imbase.conn.IMBaseManager;
import com.brivazo.imbase.conn.IMConnApi;
import com.brivazo.imbase.conn.callback.IMRequestListener;
import com.brivazo.imsdk.callback.IMCallBack;
import com.brivazo.imsdk.data.IMDBApi;
import com.brivazo.imsdk.data.domain.IMJsonMessage;
import com.brivazo.imsdk.data.entity.P2PEntity;
import com.brivazo.imsdk.data.entity.SessionInfo;
import com.brivazo.imsdk.event.SysPushEvent;
import com.brivazo.imsdk.manager.IMSessionManager;
import com.brivazo.imutils.otto.IMMGEvent;
import com.squareup.otto.Subscribe;
import com.jalvatro.module.im.biz.config.SysConstant;
import com.jalvatro.module.im.biz.data.DataModel;
import com.jalvatro.module.im.nova.event.MessageUIEvent;
import com.jalvatro.module.im.nova.packet.CustomServicePacket;
import com.jalvatro.module.im.sdk.APPEntrance;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.debug.TDebug;

import org.json.JSONException;
import org.json.JSONObject;

public class IMMgjManager extends IMBaseManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile IMMgjManager mInstance;
    static final String TAG = IMMgjManager.class.getName();

    public IMMgjManager() {
        // Bound to the main looper so showPinkToast can post toasts from any thread.
        mHandler = new Handler(Looper.getMainLooper());
    }

    private Handler mHandler;

    /**
     * The outer check avoids locking once the instance exists. The inner check stops two threads
     * that both saw null from creating two instances.
     */
    public static IMMgjManager getInstance() {
        if (mInstance == null) {
            synchronized (IMMgjManager.class) {
                if (mInstance == null)
                    mInstance = new IMMgjManager();
            }
        }
        return mInstance;
    }

    public void onStart(Context context) {
        super.onStart(context);
        // Without this registration recvSysPushEvent is never called, so no P2P push is handled.
        IMMGEvent.getInstance().register(this);//注册Otto event
    }

    public void onDestory() {
        super.onDestory();
        // After this the bus no longer delivers events to this instance.
        IMMGEvent.getInstance().unregister(this);
    }

    /**
     * 请求客服
     *
     * @param shopId      商家Id
     * @param serviceType 客服类型
     */
    public void reqCustomService(String shopId, int serviceType) {
        // The request is skipped only when the configured shop id is non-empty, equals shopId and
        // serviceType is the default type. For example, a configured id "A", shopId "A" and the
        // default type send nothing, while shopId "B" sends a packet.
        if (TextUtils.isEmpty(SysConstant.OfficeUserId.BRIVAZO_CUSTOM_SHOP_ID) || !SysConstant.OfficeUserId.BRIVAZO_CUSTOM_SHOP_ID.equals(shopId) || SysConstant.Other.DEFAULT_CUSTOM_SERVICE_TYPE != serviceType) {
            // If either check fails, nothing is sent and no callback runs.
            if (-1 != serviceType/*无效的客服类型*/ && !TextUtils.isEmpty(shopId)) {//防止相关参数缺失
                final CustomServicePacket.Request requestPacket = new CustomServicePacket.Request(shopId, serviceType);//创建请求消息包
                IMConnApi.getInstance().sendPacket(new IMRequestListener<CustomServicePacket.Response>(requestPacket) {
                    @Override
                    public void onSuccess(CustomServicePacket.Response response) {
                        if (null == response) {
                            TDebug.error(TAG, "请求客服 返回空");
                            return;
                        }
                        // Only the result code is used: 0 is logged as success, and any other code
                        // is logged with its value.
                        if (response.getResult() == 0) {//请求成功
                            TDebug.error(TAG, "请求客服 成功");
                        } else {
                            TDebug.error(TAG, "请求客服 失败 " + response.getResult());
                        }
                    }

                    @Override
                    public void onFailure(final int status, final String errorMsg) {
                        // Transport-level failure, only logged.
                        TDebug.formatError(TAG, "请求客服失败 (%d, %s)", status, errorMsg);
                    }
                });
            }
        }
    }

    @Subscribe
    public void recvSysPushEvent(SysPushEvent sysPushEvent) {
        // Only RECV_P2P_PUSH is handled; other push events are ignored.
        switch (sysPushEvent.getEvent()) {
            case RECV_P2P_PUSH:
                onRecvP2PMsg(sysPushEvent.getP2PEntity());
                break;
        }
    }

    private void onRecvP2PMsg(P2PEntity p2PEntity) {
        TDebug.debug(TAG, "##Message## onRecvP2PMsg p2PEntity = " + p2PEntity.toString());
        dealWithP2PMsg(p2PEntity);
    }

    /**
     * optString returns "" for a missing key, so content without an action matches no branch and
     * is dropped. Empty content and malformed JSON (the caught JSONException) are dropped too.
     */
    private void dealWithP2PMsg(P2PEntity p2PEntity) {
        try {
            final String content = p2PEntity.getMsgContent();
            final String sessionId = p2PEntity.getSessionId();
            if (TextUtils.isEmpty(content)) {
                TDebug.error(TAG, "##Message## dealWithP2PMsg content is null");
                return;
            }

            final JSONObject jsonObject = new JSONObject(content);
            final String action = jsonObject.optString("action");

            if ("rateScore".equals(action)) {
                dealWithP2PMsg(sessionId, jsonObject);
            } else if ("forbidTip".equals(action)) {
                dealWithForbidTipP2PMsg(jsonObject);
            } else if ("toast".equals(action)) {
                dealWithToastTipP2PMsg(jsonObject);
            } else if ("systemTip".equals(action)) {
                dealWithSystemTipP2PMsg(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a "data" object and takes its "uid" and "scoreid". If the session is cached it is
     * shown at once. Otherwise session info is requested first, and on failure the evaluation is
     * not shown.
     */
    private void dealWithP2PMsg(final String sessionId, final JSONObject jsonObject) {
        final JSONObject data = jsonObject.optJSONObject("data");
        if (data != null) {
            final String evalutionJson = buildEvalutionJson(data.optString("uid"), data.optString("scoreid"));
            final SessionInfo sessionInfo = IMSessionManager.getInstance().findSession(sessionId);
            if (sessionInfo != null) {
                showEvalutionP2PMsg(sessionInfo, evalutionJson);
            } else {
                IMSessionManager.getInstance().reqSessionInfo(sessionId, new IMCallBack() {
                    @Override
                    public void onSuccess() {
                        // Looked up again because the session is only expected to be in the cache
                        // after reqSessionInfo succeeds.
                        final SessionInfo sessionInfo = IMSessionManager.getInstance().findSession(sessionId);
                        showEvalutionP2PMsg(sessionInfo, evalutionJson);
                    }

                    @Override
                    public void onFailure(int i, String s) {

                    }
                });
            }
        }
    }

    /**
     * If the session is the chat currently targeted in DataModel, the message goes to the UI as
     * SEND_MESSAGE_TO_UI. Otherwise it is written to the database and the session is updated from
     * it.
     */
    final void showEvalutionP2PMsg(final SessionInfo sessionInfo, String content) {
        final IMJsonMessage jsonMessage = IMMMEntityBuilder.getInstance().buildJsonMessageEntity(sessionInfo, content);
        if (jsonMessage != null) {
            if (sessionInfo.equals(DataModel.getInstance().getNovaTargetSession())) {
                MessageUIEvent messageUIEvent = new MessageUIEvent(MessageUIEvent.Event.SEND_MESSAGE_TO_UI, jsonMessage);
                IMMGEvent.getInstance().post(messageUIEvent);
            } else {
                IMDBApi.getInstance().insertOrUpdateMessage(jsonMessage);
                IMSessionManager.getInstance().updateSessionByMsg(jsonMessage, false);
            }
        }
    }

    /**
     * For uid "123" and scoreid "9" the result holds serviceID "123", evaluted false, evaluateID
     * "9", star 0 and type 5. If building fails it returns "".
     */
    private String buildEvalutionJson(String serviceID, String evaluateID) {
        String content = "";
        try {
            JSONObject object = new JSONObject();
            object.put("serviceID", serviceID);
            object.put("evaluted", false);
            object.put("evaluateID", evaluateID);
            object.put("star", 0);
            object.put("type", 5);
            content = object.toString();
        } catch (Exception e) {
        }

        return content;
    }

    private void dealWithForbidTipP2PMsg(final JSONObject jsonObject) {
        final String document = jsonObject.optString("document");
        // Setting the DataModel flag after the first toast suppresses later forbid tips for as
        // long as the flag stays set.
        if (!TextUtils.isEmpty(document) && !DataModel.getInstance().isShowP2PForbiddenTip()) {
            showPinkToast(document, false);
            DataModel.getInstance().setIsShowP2PForbiddenTip(true);
        }
    }

    private void dealWithToastTipP2PMsg(final JSONObject jsonObject) {
        // This action reads "info", while forbidTip and systemTip read "document".
        String info = jsonObject.optString("info");
        if (!TextUtils.isEmpty(info)) {
            showPinkToast(info, false);
        }
    }

    private void dealWithSystemTipP2PMsg(final JSONObject jsonObject) {
        final String document = jsonObject.optString("document");
        if (!TextUtils.isEmpty(document)) {
            showPinkToast(document, false);
        }
    }

    /**
     * Nothing is shown when the app context is null. On the main thread the toast is shown
     * directly; from any other thread it is posted to the main-looper handler.
     */
    private void showPinkToast(final String tip, boolean isGreen) {
        final Context context = APPEntrance.getInstance().getContext();
        if (context != null) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                ToastUtils.showToast(context, tip);
            } else {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(context, tip);
                    }
                });
            }
        }
    }
}
