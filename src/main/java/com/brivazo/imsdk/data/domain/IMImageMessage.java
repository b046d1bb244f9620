/*
 * Image message whose wire form is the image URL wrapped between the start and end markers below.
 * parseFromNet strips the markers and stores the URL, an empty local path and load status 1 as
 * JSON in msgContent; parseFromDb reads that JSON back. Each setter rewrites msgContent through
 * updateJsonContent so the stored JSON follows the fields, and getSendContent wraps the URL in the
 * markers again.
 */
package com.brivazo.imsdk.data.domain;

import android.text.TextUtils;

import com.brivazo.improtocol.entity.PEMessage;
import com.brivazo.improtocol.entity.PEMsgHistory;
import com.brivazo.imsdk.data.entity.IMMessageEntity;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：图片消息，显示类型为图片 发送格式为:&$#@~^@[{:url:}]&$~@#@ 显示类型为图片 逻辑类型为文本 （转换）
 */

public class IMImageMessage extends IMMessageEntity {

    /**
     * 图片开始标识
     */
    public static final String MESSAGE_IMAGE_LINK_START = "&$#@~^@[{:";
    /**
     * 图片结束标识
     */
    public static final String MESSAGE_IMAGE_LINK_END = ":}]&$~@#@";

    /**
     * 本地地址
     */
    private String path = "";

    /**
     * 网络地址
     */
    private String url = "";

    /**
     * 上传加载图片状态
     */
    private int loadStatus;

    /**
     * 构造
     */
    public IMImageMessage() {
        super();
    }

    public IMImageMessage(PEMessage message) {
        super(message);
    }

    /**
     * 历史消息转换构造
     *
     * @param msg, 历史消息
     * @param loginUserId, 用户id
     */
    public IMImageMessage(PEMsgHistory msg, String loginUserId) {
        super(msg, loginUserId);
    }

    public IMImageMessage(IMMessageEntity message) {
        super(message);
    }

    // 显示类型
    @Override
    public int getDisplayType() {
        return 2;
    }

    @Override
    public void parseFromNet(byte[] body) throws UnsupportedEncodingException, JSONException {
        String imgUrl = new String(body, "utf-8");
        // A body without both markers is rejected with a RuntimeException, not one of the declared
        // checked exceptions.
        if (!imgUrl.startsWith(MESSAGE_IMAGE_LINK_START)
                || !imgUrl.endsWith(MESSAGE_IMAGE_LINK_END)) {
            throw new RuntimeException("no image type,cause by [start,end] is wrong!");
        }

        // Example: START + "abc" + END becomes "abc"; indexOf takes the first end marker after the
        // start marker is removed.
        imgUrl = imgUrl.substring(MESSAGE_IMAGE_LINK_START.length());
        int end = imgUrl.indexOf(MESSAGE_IMAGE_LINK_END);
        imgUrl = imgUrl.substring(0, end);

        // Same three keys that parseFromDb reads and updateJsonContent writes.
        JSONObject obj = new JSONObject();
        obj.put("path", "");
        obj.put("url", imgUrl);
        obj.put("loadStatus", 1);
        msgContent = obj.toString();

        this.url = imgUrl;

        loadStatus = 1;
        status = 3;

    }

    @Override
    public void parseFromDb() {
        if (!TextUtils.isEmpty(msgContent)) {
            try {
                JSONObject picJsonObj = new JSONObject(msgContent);
                // optString and optInt give "" and 0 for missing keys instead of throwing, so
                // partial JSON still loads.
                path = picJsonObj.optString("path");
                url = picJsonObj.optString("url");
                loadStatus = picJsonObj.optInt("loadStatus");
            } catch (JSONException e) {
                 e.printStackTrace();
            }
        }
    }

    /**
     * Assigns msgContent as a side effect, which is why each setter calls it; the returned string
     * is the same JSON.
     */
    public String updateJsonContent() {
        JSONObject json = new JSONObject();
        try {
            json.put("path", path);
            json.put("url", url);
            json.put("loadStatus", loadStatus);
            msgContent = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    @Override
    public byte[] getSendContent() {
        // Only the remote URL is sent; path and load status are not part of the bytes. An empty
        // url gives just the two markers.
        String content = MESSAGE_IMAGE_LINK_START + url + MESSAGE_IMAGE_LINK_END;
        byte[] dest = new byte[0];
        try {
            // If encoding fails an empty array is returned.
            dest = content.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
             e.printStackTrace();
        }
        return dest;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public int getLoadStatus() {
        return loadStatus;
    }

    public void setPath(String path) {
        this.path = path;
        updateJsonContent();
    }

    public void setUrl(String url) {
        this.url = url;
        updateJsonContent();
    }

    public void setLoadStatus(int loadStatus) {
        this.loadStatus = loadStatus;
        updateJsonContent();
    }

    @Override
    public String toString() {
        return "IMImageMessage{" +
                "path='" + path + '\'' +
                ", url='" + url + '\'' +
                ", loadStatus=" + loadStatus +
                "}" + super.toString();
    }

}
