/*
 * Models a chat message carrying a prompt text and a new service id, filled from UTF-8 JSON either
 * from network bytes via parseFromNet or from stored content via parseFromDb. Both parsers read
 * the same three keys, "msg", "new_service_id" and "type", after the parent parser has run. The
 * network path lets JSONException escape to its caller, while the stored path prints it and drops
 * it.
 */
package com.jalvatro.module.im.biz.entity.expands;

import android.text.TextUtils;

import com.brivazo.improtocol.entity.PEMessage;
import com.brivazo.improtocol.entity.PEMsgHistory;
import com.brivazo.imsdk.data.domain.IMJsonMessage;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class CSTransferPromptMessage extends IMJsonMessage {
    /**
     * Passed to the inherited setJsonType only by the no-argument constructor. This class does not
     * override getJsonType, so later reads go through the parent.
     */
    private int jsonType = 32;
    private String msg;
    private String newServiceId;
    public CSTransferPromptMessage() {
        this.setJsonType(jsonType);
    }
    public CSTransferPromptMessage(PEMessage response) {
        super(response);
    }

    public CSTransferPromptMessage(PEMsgHistory history, String meId) {
        super(history, meId);
    }

    public CSTransferPromptMessage(IMJsonMessage peMessage) {
        super(peMessage);
    }

    /**
     * Copies parent state through super, then the three JSON-derived fields; a null source leaves
     * them at their defaults.
     */
    public CSTransferPromptMessage(CSTransferPromptMessage peMessage) {
        super(peMessage);
        if(peMessage != null){
            this.setJsonType(peMessage.getJsonType());
            this.setMsg(peMessage.getMsg());
            this.setNewServiceId(peMessage.getNewServiceId());
        }
    }
    /**
     * The opt getters give "" for missing strings and 0 for a missing type, so a payload of
     * {"msg":"hi"} leaves newServiceId as "" and the type as 0.
     */
    @Override
    public void parseFromNet(byte[] content) throws UnsupportedEncodingException, JSONException {
        super.parseFromNet(content);
        String msgContent = new String(content, "utf-8");
        if (!TextUtils.isEmpty(msgContent)) {
            JSONObject jsonObject = new JSONObject(msgContent);
            this.setMsg(jsonObject.optString("msg"));
            this.setNewServiceId(jsonObject.optString("new_service_id"));
            this.setJsonType(jsonObject.optInt("type"));
        }

    }

    /**
     * Parses the inherited msgContent after super.parseFromDb runs. Only the JSONObject
     * constructor can throw here, so malformed JSON is logged and no field changes.
     */
    @Override
    public void parseFromDb() {
        super.parseFromDb();

        if (!TextUtils.isEmpty(this.msgContent)) {
            try {
                JSONObject jsonObject = new JSONObject(this.msgContent);
                this.setJsonType(jsonObject.optInt("type"));
                this.setMsg(jsonObject.optString("msg"));
                this.setNewServiceId(jsonObject.optString("new_service_id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNewServiceId() {
        return newServiceId;
    }

    public void setNewServiceId(String newServiceId) {
        this.newServiceId = newServiceId;
    }
}
