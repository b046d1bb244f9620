/*
 * Loads older messages when the list is pulled to refresh. It resets the adapter's other-message
 * count, takes the first visible message as an anchor, queries the database for older rows, and
 * asks the server through HistoryMsgCallback when fewer than 15 come back.
 */
package com.jalvatro.module.im.ui.activity;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.jalvatro.module.im.biz.config.HandlerConstant;
import com.jalvatro.module.im.nova.IMMMManager;
import com.jalvatro.module.im.ui.view.widget.messagerefresh.intf.OnRefreshAdapterDataListener;

import java.util.List;

/**
 * callback for message list refreshData
 */
class RefreshDataListener implements OnRefreshAdapterDataListener {
    final MessageActivity activity;

    RefreshDataListener(MessageActivity activity) {
        this.activity = activity;
        try {
            // 热修复：打断类的预校验
            Class<BreakPreverified> hack = BreakPreverified.class;
        } catch (Throwable ignored) { }
    }

    @Override
    public void onListViewRefreshData() {
        activity.mMessageAdapter.setOtherMessageCount(0);
        IMMessageEntity topMsg = activity.mMessageAdapter.getVisibleFirstMessageItem();
        // With no visible message there is no anchor, so the animation closes with false.
        if (topMsg == null)
            activity.sendMessageToUi(HandlerConstant.Message.HANDLER_MESSAGE_CLOSE_REFRESH_ANIM, false);
        else {
            List<IMMessageEntity> dbMsgList = IMMMManager.getInstance().queryHistoryFromDB(topMsg, activity.mSessionInfo);
            // With 15 or more rows no server request is made and nothing here closes the
            // animation.
            if (dbMsgList.size() < 15) {
                // The server request starts from the last database row, or from the anchor when
                // there are none; e.g. 6 rows start from index 5.
                IMMessageEntity fromMsg = dbMsgList.size() > 0 ? dbMsgList.get(dbMsgList.size() - 1) : topMsg;
                IMMMManager.getInstance().reqHistoryMsgFromServer(activity.mSessionInfo, fromMsg, new HistoryMsgCallback(
                        this, dbMsgList));
            }
        }
    }

    @Override
    public void onCompleteRefreshData(boolean refreshSuc) {
        // Closes the animation with whatever success flag the refresh view reports.
        activity.sendMessageToUi(HandlerConstant.Message.HANDLER_MESSAGE_CLOSE_REFRESH_ANIM, refreshSuc);
    }
}
