/*
 * Models a session-closing notice holding a service id and end information, read from the UTF-8
 * JSON keys "serviceID", "endInfo" and "type". The class keeps its own jsonType field and
 * overrides both the getter and the setter, so the type it reports starts at 30 and is replaced by
 * whatever "type" holds once either parser runs. parseFromNet runs the parent parser first and
 * lets JSONException reach the caller. parseFromDb parses the inherited msgContent and logs
 * malformed JSON instead.
 */
package com.jalvatro.module.im.biz.entity.expands;

import android.text.TextUtils;

import com.brivazo.improtocol.entity.PEMessage;
import com.brivazo.improtocol.entity.PEMsgHistory;
import com.brivazo.imsdk.data.domain.IMJsonMessage;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class CloseSessionMessage extends IMJsonMessage {
    /**
     * Default reported type. A parsed payload without "type" overwrites it with 0 through optInt.
     */
    private int jsonType = 30;
    private String serviceId;

    private String endInfo;

    public CloseSessionMessage() {

    }

    public CloseSessionMessage(PEMessage response) {
        super(response);
    }

    public CloseSessionMessage(PEMsgHistory history, String meId) {
        super(history, meId);
    }

    public CloseSessionMessage(IMJsonMessage peMessage) {
        super(peMessage);
    }

    /**
     * Copies parent state through super, then type, service id and end info; a null source is only
     * handed to super.
     */
    public CloseSessionMessage(CloseSessionMessage peMessage) {
        super(peMessage);
        if (peMessage != null) {
            this.setJsonType(peMessage.getJsonType());
            this.setServiceId(peMessage.getServiceId());
            this.setEndInfo(peMessage.getEndInfo());
        }
    }

    @Override
    public void parseFromNet(byte[] content) throws UnsupportedEncodingException, JSONException {
        super.parseFromNet(content);
        String msgContent = new String(content, "utf-8");
        if (!TextUtils.isEmpty(msgContent)) {
            JSONObject jsonObject = new JSONObject(msgContent);
            this.setEndInfo(jsonObject.optString("endInfo"));
            this.setServiceId(jsonObject.optString("serviceID"));
            this.setJsonType(jsonObject.optInt("type"));
        }
    }


    @Override
    public void parseFromDb() {
        super.parseFromDb();

        // Only new JSONObject can throw, so bad stored JSON is logged and all three fields keep
        // their values.
        if (!TextUtils.isEmpty(this.msgContent)) {
            try {
                JSONObject jsonObject = new JSONObject(this.msgContent);
                this.setEndInfo(jsonObject.optString("endInfo"));
                this.setServiceId(jsonObject.optString("serviceID"));
                this.setJsonType(jsonObject.optInt("type"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Overridden together with setJsonType so both accessors read and write this class's field
     * instead of the parent's.
     */
    @Override
    public int getJsonType() {
        return jsonType;
    }

    @Override
    public void setJsonType(int jsonType) {
        this.jsonType = jsonType;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getEndInfo() {
        return endInfo;
    }

    public void setEndInfo(String endInfo) {
        this.endInfo = endInfo;
    }
}
