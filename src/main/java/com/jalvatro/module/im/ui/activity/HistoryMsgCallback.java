/*
 * Handles the server's reply to a history request sent when the local database gave too few older
 * messages. On success it parses text messages, merges them into the adapter and closes the
 * refresh animation, and if the database had nothing it also posts a delayed list update. On
 * failure it closes the animation after a second and then shows a toast.
 */
package com.jalvatro.module.im.ui.activity;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.imbase.conn.IMConnApi;
import com.brivazo.imsdk.callback.IMValueCallback;
import com.brivazo.imsdk.data.entity.IMBaseMessage;
import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.brivazo.imutils.NetworkUtil;
import com.jalvatro.module.im.biz.config.HandlerConstant;
import com.jalvatro.module.im.nova.IMMMManager;

import java.util.List;

/**
 * IM消息列表刷新 接入请求后台接口
 */
class HistoryMsgCallback implements IMValueCallback<List<IMMessageEntity>> {
    final RefreshDataListener listener;
    /**
     * Rows already read from the local database; only its size is checked, to tell whether the
     * server reply is the only source.
     */
    final List dbMsgList;

    HistoryMsgCallback(RefreshDataListener listener, List dbMsgList) {
        this.listener = listener;
        this.dbMsgList = dbMsgList;
        try {
            // 热修复：打断类的预校验
            Class<BreakPreverified> hack = BreakPreverified.class;
        } catch (Throwable ignored) { }
    }

    @Override
    public void onSuccess(List<IMMessageEntity> historyList) {
        // An empty reply with an empty database closes the animation with false; if the database
        // did give rows, nothing is sent here.
        if (historyList.size() == 0) {
            if (dbMsgList.size() == 0) {
                listener.activity.sendMessageToUi(HandlerConstant.Message.HANDLER_MESSAGE_CLOSE_REFRESH_ANIM, false);
            }
        } else {
            IMMMManager.getInstance().parseTextMsgHttp(listener.activity, historyList);
            List<IMBaseMessage> baseMsgList = listener
                    .activity.mMessageAdapter.mergeMessageList(historyList, false, false);
            // True only when the merge returned at least one message.
            boolean changed = baseMsgList != null && baseMsgList.size() > 0;
            listener.activity.sendMessageToUi(HandlerConstant.Message.HANDLER_MESSAGE_CLOSE_REFRESH_ANIM, changed);

            if (dbMsgList.size() == 0) {
                // 如果本地数据库已查找不到数据，通过http接口拉取数据，然后在新起一个事件刷新
                MessageActivity.mRefreshCount = historyList.size();
                listener.activity.sendMessageToUiByDelay(HandlerConstant.Message.HANDLER_MESSAGE_UPDATE_MSG_DATA,
                        baseMsgList, 300L);
            }
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        // No network gives the network hint; network with an online connection gives the server
        // hint; network while offline gives the load-failed hint.
        String toastHint = NetworkUtil.isNetWorkAvalible(listener.activity) ? (IMConnApi.getInstance().isOnline() ?
            "服务器开小差啦,请稍后重试" : "历史消息加载失败") : "您的网络异常，请检查后重试";
        listener.activity.sendMessageToUiByDelay(HandlerConstant.Message.HANDLER_MESSAGE_CLOSE_REFRESH_ANIM, true, 1000L);
        // The toast follows 300 ms after the animation close.
        listener.activity.sendMessageToUiByDelay(HandlerConstant.Message.HANDLER_MESSAGE_SHOW_TOAST, toastHint, 1300L);
    }
}
