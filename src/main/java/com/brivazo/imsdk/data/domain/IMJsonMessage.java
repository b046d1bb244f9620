/*
 * Message whose content is a UTF-8 JSON object; the integer under "type" is copied into jsonType
 * when parsing from network or database. The display type is 5. dealWithSpecial lets callers drop
 * messages by type, at present only type 22, by returning null.
 */
package com.brivazo.imsdk.data.domain;

import android.text.TextUtils;

import com.brivazo.imbase.conn.IMConnApi;
import com.brivazo.improtocol.entity.PEMessage;
import com.brivazo.improtocol.entity.PEMsgHistory;
import com.brivazo.imsdk.data.entity.IMMessageEntity;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文本 Json 消息
 */
public class IMJsonMessage extends IMMessageEntity {

    protected int jsonType;

    public IMJsonMessage() {
        super();
    }

    /**
     * Sets content and type directly without parsing, so jsonType is not checked against the
     * JSON's "type" key.
     */
    public IMJsonMessage(String msgContent,  int jsonType) {
        this.msgContent = msgContent;
        this.jsonType = jsonType;
    }

    public IMJsonMessage(IMMessageEntity msg) {
        super(msg);
    }

    public IMJsonMessage(PEMessage msg) {
        super(msg);
    }

    public IMJsonMessage(PEMsgHistory historyMessage, String userId) {
        super(historyMessage, userId);
    }

    @Override
    public void parseFromNet(byte[] body) throws UnsupportedEncodingException, JSONException {
        msgContent = new String(body, "utf-8");
        status = 3;
        if(!TextUtils.isEmpty(msgContent)){
            // Non-JSON content or a missing "type" key throws JSONException to the caller; empty
            // content leaves jsonType unchanged.
            JSONObject jsonObject = new JSONObject(msgContent);
            jsonType = jsonObject.getInt("type");
        }
    }

    @Override
    public void parseFromDb() {
        // Base parsing runs first; a JSON error here is only printed and leaves jsonType as it
        // was.
        super.parseFromDb();
        if(!TextUtils.isEmpty(msgContent)) {
            try {
                JSONObject jsonObject = new JSONObject(msgContent);
                jsonType = jsonObject.getInt("type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示类型
     */
    @Override
    public int getDisplayType() {
        return 5;
    }

    public int getJsonType() {
        return jsonType;
    }

    public void setJsonType(int jsonType) {
        this.jsonType = jsonType;
    }

    public IMJsonMessage dealWithSpecial() {
        IMJsonMessage ret = this;
        if(!TextUtils.isEmpty(msgContent)) {
            try {
                JSONObject jsonObject = new JSONObject(msgContent);
                // optInt sets jsonType to 0 when "type" is missing, which falls into the default
                // case and keeps the message.
                jsonType = jsonObject.optInt("type");

                switch (jsonType) {
                    case 22:
                        // Example: logged in as u1, a type 22 message with senderId u2 returns
                        // null and one with senderId u1 returns this; with no login id it is kept.
                        // Callers need to handle a null result.
                        String loginId = IMConnApi.getInstance().getLoginUserId();
                        // 已登录时只保留当前用户发送的此类消息
                        if (!TextUtils.isEmpty(loginId)
                                && !loginId.equals(jsonObject.optString("senderId"))) {
                            ret = null;
                        }
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }
}
