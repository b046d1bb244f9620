/*
 * Handles history list responses for both request directions, a refresh for newer messages or an
 * older page, told apart by isNewestLoad. Every outcome first clears the refresh spinner and the
 * list footer. On success, received messages are tagged with the current user, saved on a
 * background thread, merged into the fragment's list and re-sorted. A refresh then posts a read
 * notice, while an older page updates load-more from the server's page info.
 */
package com.belvitix.customer.biz.social.im.syscontacts.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.im.syscontacts.resp.RespSysMessage;
import com.jalvatro.bizcommon.social.api.resp.RespFansMessage.MessageInfo;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.jalvatro.bizcommon.imbase.msg.modle.SysMessage;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.volley.BizException;

import java.util.List;

/**
 * 处理请求结果
 */
class SocialFragment$HistoryHttpCallBack extends com.taltedex.net.volley.HttpCallBackBiz<RespSysMessage> {
    final SocialFragment fragment;
    
    public SocialFragment$HistoryHttpCallBack(SocialFragment fragment, boolean isNewestLoad) {
        super();
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
        this.fragment = fragment;
        this.isNewestLoad = false;

        this.isNewestLoad = isNewestLoad;
    }
    
    
    private boolean isNewestLoad;
    
    
    public void onSuccess(RespSysMessage response) {
        this.handleResponse(response);
    }
    
    
    /**
     * Failures also end both loading indicators; only BizException messages are shown to the user,
     * other errors stay silent.
     */
    public synchronized void onFail(Exception error) {
        this.resetRefreshState();
        if (error instanceof BizException) {
            ToastUtils.showToast(fragment.context, error.getMessage());
        }
    }
    
    
    public synchronized void handleResponse(RespSysMessage respSysMessage) {
        this.resetRefreshState();
        if (null == fragment.messages) {
            return;
        }

        if (respSysMessage == null || respSysMessage.getRst() == null) {
            TDebug.error(fragment.TAG, fragment.getString(R.string.message_load_null));
            return;
        }

        MessageInfo messageInfo = respSysMessage.getRst();
        final List<SysMessage> list = messageInfo.getList();
        if (!ArrayUtils.isListEmpty(list)) {
            // When logged in, ids get the user id appended, e.g. msg_id "abc" for user "42"
            // becomes "abc_42"; this loop runs before the save thread starts, so the database
            // receives the suffixed ids.
            if (!TextUtils.isEmpty(fragment.userId)) {
                for (SysMessage sysMessage : list) {
                    sysMessage.setToUserId(fragment.userId);
                    sysMessage.setMsg_id(sysMessage.getMsg_id() + "_" + fragment.userId);
                }
            }

            // 新线程：数据写入数据库
            new SocialFragment$HistoryHttpCallBack$1(this, list).start();

            // 填充新数据
            fragment.messages.addAll(list);
            // 刷新列表
            fragment.sortAndRefreshAdapter();
        }

        // For older-page loads the server's hasNext decides whether scrolling to the end may
        // trigger another load; a missing page info leaves the setting unchanged.
        if (!isNewestLoad) {// 不是最新的，分页
            PageInfo pageInfo = messageInfo.getPageInfo();
            if (pageInfo != null) {
                fragment.listView.setLoadMoreEnable(pageInfo.hasNext);
            }
        } else {
            // 通知消息已读
            Intent intent = new Intent("action_system_message_read");
            intent.putExtra("type", fragment.msgType);
            TSEvent.getBus().post(intent);

            // 本地消息仍未满20条
            if (20 > fragment.messages.size()) {
                // Short lists get an older page right after a refresh, so the screen is not left
                // with fewer than a page's worth.
                fragment.loadOlderMessages();
            }
        }

    }
    
    /**
     * 重置刷新状态
     */
    private synchronized void resetRefreshState() {
        if (fragment.refreshLayout.isRefreshing()) {
            fragment.refreshLayout.setRefreshing(false);
        }
        if (fragment.listView.isLoading()) {
            fragment.listView.onLastRefreshComplete();
        }
    }
}
