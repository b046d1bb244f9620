/*
 * Turns a picked album image into an outgoing image message for the current target session held by
 * DataModel. It chooses a local file that exists and hands construction to IMMMEntityBuilder. One
 * lazily created instance is returned by the synchronized getInstance.
 */
package com.jalvatro.module.im.nova;

import android.text.TextUtils;

import com.brivazo.imsdk.data.domain.IMImageMessage;
import com.brivazo.imsdk.data.entity.SessionInfo;
import com.jalvatro.module.im.biz.data.DataModel;
import com.jalvatro.module.im.biz.entity.AlbumImageItem;
import com.jalvatro.module.im.sdk.APPEntrance;

import java.io.File;

public class IMAlbumManager {
    private static final String TAG = IMAlbumManager.class.getName();

    private static IMAlbumManager instance = null;

    public static final synchronized IMAlbumManager getInstance() {
        if (instance == null) {
            instance = new IMAlbumManager();
        }
        return instance;
    }

    private IMAlbumManager() {

    }


    /**
     * Returns null when the item or the session is null. The full image path is used if its file
     * exists, then the thumbnail path; if neither file exists the path is empty. The remote url
     * passed on is always empty here.
     */
    public IMImageMessage getMessageInfoByImageItem(AlbumImageItem item) {
        IMImageMessage msgInfo = null;
        SessionInfo sessionEntity = DataModel.getInstance().getNovaTargetSession();
        if (item != null && sessionEntity != null) {
            String fileUrl = "";
            if (!TextUtils.isEmpty(item.getImagePath()) && new File(item.getImagePath()).exists()) {
                fileUrl = item.getImagePath();
            } else {
                fileUrl = item.getThumbnailPath();
                if (TextUtils.isEmpty(fileUrl) || !new File(fileUrl).exists()) {
                    fileUrl = "";
                }
            }
            msgInfo = IMMMEntityBuilder.getInstance().buildImageMessageEntity(sessionEntity, fileUrl, "");
        }
        return msgInfo;
    }


    private int getMsgCurrentCreate() {
        // Device seconds since the epoch, shifted by the server time difference and cast to int.
        return (int) (System.currentTimeMillis() / 1000 + APPEntrance.getInstance().getServerTimeDiff());
    }
}
