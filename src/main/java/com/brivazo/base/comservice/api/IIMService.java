package com.brivazo.base.comservice.api;

import android.content.Context;

/**
 * The IM component as other modules see it: unread counts, pushes, its contacts page.
 */
public interface IIMService {
    boolean setServerTimeDiff(long timeDiff);

    boolean onPush(String sid,String title,String content,String imgUrl);

    boolean clearUnreadCountByUserId(String userId);

    String getContactIndexFragment();

    boolean onRefreshSign(Context context, String uid, String sign);

    boolean locateUnreadPosition();

    int getUnreadCount();

    boolean addNotifyListener(IMNotifyListener listener);

    boolean removeNotifyListener(IMNotifyListener listener);

    /**
     * Handed to the IM component to be told of IM changes; the component defines the
     * calls it makes.
     */
    interface IMNotifyListener {
    }
}
