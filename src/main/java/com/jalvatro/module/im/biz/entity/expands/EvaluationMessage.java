/*
 * Models a rating request or result tied to a service: a star count, an evaluation id, an expire
 * value and an evaluated flag. Network content is decoded as UTF-8 JSON and every field is read by
 * opt getters, so absent keys become 0, "" or false, and JSONException from a malformed payload
 * reaches the caller. Stored content goes through parseFromDb, which accepts two JSON layouts,
 * chosen by whether the "evaluted" key exists. The type reported by getJsonType is this class's
 * own field, 5 until a copy or a parse replaces it.
 */
package com.jalvatro.module.im.biz.entity.expands;

import android.text.TextUtils;

import com.brivazo.improtocol.entity.PEMessage;
import com.brivazo.improtocol.entity.PEMsgHistory;
import com.brivazo.imsdk.data.domain.IMJsonMessage;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluationMessage extends IMJsonMessage {
    /**
     * Read from the key spelled "evaluted" in both full-layout parses; stays false when that key
     * is absent.
     */
    private boolean evaluated = false;
    private int jsonType = 5;
    private String serviceId;
    /**
     * Zero until set; optInt also yields 0 when "star" is missing.
     */
    private int star = 0;
    private String evaluateID;
    private long expire;
    public EvaluationMessage() {

    }
    public EvaluationMessage(PEMessage response) {
        super(response);
    }

    public EvaluationMessage(PEMsgHistory history, String meId) {
        super(history, meId);
    }

    public EvaluationMessage(IMJsonMessage peMessage) {
        super(peMessage);
    }

    /**
     * Copies parent state, then all six evaluation fields; a null source is only passed to super.
     */
    public EvaluationMessage(EvaluationMessage peMessage) {
        super(peMessage);
        if(peMessage != null){
            this.setEvaluated(peMessage.isEvaluated());
            this.setJsonType(peMessage.getJsonType());
            this.setServiceId(peMessage.getServiceId());
            this.setStar(peMessage.getStar());
            this.setEvaluateID(peMessage.getEvaluateID());
            this.setExpire(peMessage.getExpire());
        }
    }
    /**
     * A missing "type" sets the reported type to 0, not 5, because optInt is applied
     * unconditionally.
     */
    @Override
    public void parseFromNet(byte[] content) throws UnsupportedEncodingException, JSONException {
        super.parseFromNet(content);
        String msgContent = new String(content, "utf-8");
        if (!TextUtils.isEmpty(msgContent)) {
            JSONObject jsonObject = new JSONObject(msgContent);
            this.setStar(jsonObject.optInt("star"));
            this.setServiceId(jsonObject.optString("serviceID"));
            this.setJsonType(jsonObject.optInt("type"));
            this.setEvaluated(jsonObject.optBoolean("evaluted"));
            this.setEvaluateID(jsonObject.optString("evaluateID"));
            this.setExpire(jsonObject.optLong("expire"));
        }

    }

    @Override
    public void parseFromDb() {
        super.parseFromDb();

        if (!TextUtils.isEmpty(this.msgContent)) {
            try {
                JSONObject jsonObject = new JSONObject(this.msgContent);
                // The presence of "evaluted" selects the full layout, which uses the same keys as
                // parseFromNet.
                if(jsonObject.has("evaluted"))
                {
                    this.setStar(jsonObject.optInt("star"));
                    this.setServiceId(jsonObject.optString("serviceID"));
                    this.setJsonType(jsonObject.optInt("type"));
                    this.setEvaluated(jsonObject.optBoolean("evaluted"));
                    this.setEvaluateID(jsonObject.optString("evaluateID"));
                    this.setExpire(jsonObject.optLong("expire"));
                }else{
                    this.setServiceId(jsonObject.optString("uid"));
                    this.setEvaluateID(jsonObject.optString("scoreid"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isEvaluated() {
        return evaluated;
    }

    public void setEvaluated(boolean evaluated) {
        this.evaluated = evaluated;
    }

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

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getEvaluateID() {
        return evaluateID;
    }

    public void setEvaluateID(String evaluateID) {
        this.evaluateID = evaluateID;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }
}
