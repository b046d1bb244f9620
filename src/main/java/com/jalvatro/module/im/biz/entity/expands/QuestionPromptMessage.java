/*
 * Holds a JSON-bodied IM message that carries a prompt link and a prompt text, filled from raw
 * network bytes or from stored message content. Only the no-arg constructor stamps type 31,
 * through the inherited setJsonType. The copy constructor also copies the type and both strings.
 * Both parse methods run the superclass parser first and then read the same three keys, so a
 * missing string key becomes "" and a missing type becomes 0.
 */
package com.jalvatro.module.im.biz.entity.expands;

import android.text.TextUtils;

import com.brivazo.improtocol.entity.PEMessage;
import com.brivazo.improtocol.entity.PEMsgHistory;
import com.brivazo.imsdk.data.domain.IMJsonMessage;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问卷提示消息
 */
public class QuestionPromptMessage extends IMJsonMessage {

    /**
     * Only read by the no-arg constructor, which hands this default to the inherited setJsonType;
     * no getter in this class returns it.
     */
    private int jsonType = 31;

    /**
     * 问卷网址
     */
    private String dataPrompt;

    /**
     * 问卷提示消息文本
     */
    private String dataPromptTitle;


    public QuestionPromptMessage() {
        super();
        setJsonType(jsonType);
    }

    public QuestionPromptMessage(PEMessage pb) {
        super(pb);
    }

    public QuestionPromptMessage(PEMsgHistory pb, String mContent) {
        super(pb, mContent);
    }

    public QuestionPromptMessage(IMJsonMessage message) {
        super(message);
    }

    public QuestionPromptMessage(QuestionPromptMessage message) {
        super(message);

        // With a null source only the superclass constructor runs.
        if (message != null) {
            setJsonType(message.getJsonType());
            setDataPrompt(message.getDataPrompt());
            setDataPromptTitle(message.getDataPromptTitle());
        }
    }

    @Override
    public void parseFromNet(byte[] data) throws UnsupportedEncodingException,
            JSONException {
        super.parseFromNet(data);
        // The whole payload is decoded as UTF-8 and parsed as one JSON object; malformed JSON
        // throws JSONException to the caller, unlike parseFromDb.
        String msgString = new String(data, "utf-8");
        if (!TextUtils.isEmpty(msgString)) {
            JSONObject body = new JSONObject(msgString);
            setDataPrompt(body.optString("dataPrompt"));
            setDataPromptTitle(body.optString("dataPromptTitle"));
            setJsonType(body.optInt("type"));
        }
    }

    @Override
    public void parseFromDb() {
        super.parseFromDb();
        if (!TextUtils.isEmpty(msgContent)) {
            // Bad stored JSON is printed and swallowed; the JSONObject constructor throws before
            // any setter runs, so earlier values stay.
            try {
                JSONObject body = new JSONObject(msgContent);
                setJsonType(body.optInt("type"));
                setDataPrompt(body.optString("dataPrompt"));
                setDataPromptTitle(body.optString("dataPromptTitle"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getDataPrompt() {
        return dataPrompt;
    }

    public void setDataPrompt(String dataPrompt) {
        this.dataPrompt = dataPrompt;
    }

    public String getDataPromptTitle() {
        return dataPromptTitle;
    }

    public void setDataPromptTitle(String dataPromptTitle) {
        this.dataPromptTitle = dataPromptTitle;
    }
}
