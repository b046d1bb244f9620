/*
 * Represents a JSON-bodied IM message about goods, with a jump link, title, URL and price all kept
 * as strings. Unlike QuestionPromptMessage it overrides getJsonType and setJsonType onto its own
 * field, so the type is 34 without any setter call. Both parsers run the superclass parser first
 * and then copy the same five keys, and they also overwrite the type with the body's "type" value.
 */
package com.jalvatro.module.im.biz.entity.expands;

import android.text.TextUtils;

import com.brivazo.improtocol.entity.PEMessage;
import com.brivazo.improtocol.entity.PEMsgHistory;
import com.brivazo.imsdk.data.domain.IMJsonMessage;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class StockMessage extends IMJsonMessage {
	
	 /**
	  * Default type 34; a parsed body without a "type" key replaces it with 0, because optInt
	  * falls back to 0.
	  */
	 private int jsonType = 34;
	private String jumpURL;
	private String goodTitle;
	private String goodUrl;
	private String goodPrice;
	
	public StockMessage() {
		super();
	}
	
	public StockMessage(PEMessage pb) {
		super(pb);
	}

	public StockMessage(PEMsgHistory pb, String mContent) {
		super(pb, mContent);
	}
	
	public StockMessage(IMJsonMessage message) {
        super(message);
    }

	public StockMessage(StockMessage message) {
		super(message);
		// A null source keeps the field defaults, including type 34.
		if (message != null) {
			setJumpURL(message.getJumpURL());
			setGoodTitle(message.getGoodTitle());
			setGoodUrl(message.getGoodUrl());
			setGoodPrice(message.getGoodPrice());
			setJsonType(message.getJsonType());
		}
	}
	@Override
    public void parseFromNet(byte[] data) throws UnsupportedEncodingException,
            JSONException {
        super.parseFromNet(data);
        String msgString = new String(data, "utf-8");
        // Example: the body {"goodTitle":"Tea","goodPrice":"9.9"} sets those two, leaves jumpURL
        // and goodUrl as "" and sets the type to 0; an empty payload skips parsing entirely.
        if (!TextUtils.isEmpty(msgString)) {
            JSONObject body = new JSONObject(msgString);
            setJumpURL(body.optString("jumpURL"));
            setGoodTitle(body.optString("goodTitle"));
            setGoodUrl(body.optString("goodUrl"));
            setGoodPrice(body.optString("goodPrice"));
			setJsonType(body.optInt("type"));
        }
    }

    @Override
    public void parseFromDb() {
        super.parseFromDb();
        if (!TextUtils.isEmpty(msgContent)) {
            // Invalid stored JSON is printed and ignored; the JSONObject constructor throws before
            // any setter runs, so prior values survive.
            try {
                JSONObject body = new JSONObject(msgContent);
                setJumpURL(body.optString("jumpURL"));
                setGoodTitle(body.optString("goodTitle"));
                setGoodUrl(body.optString("goodUrl"));
                setGoodPrice(body.optString("goodPrice"));
				setJsonType(body.optInt("type"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
	@Override
    public int getJsonType() {
        return jsonType;
    }

    @Override
    public void setJsonType(int jsonType) {
        this.jsonType = jsonType;
    }
	
	public String getJumpURL() {
		return jumpURL;
	}
	public void setJumpURL(String jumpURL) {
		this.jumpURL = jumpURL;
	}
	public String getGoodTitle() {
		return goodTitle;
	}
	public void setGoodTitle(String goodTitle) {
		this.goodTitle = goodTitle;
	}
	public String getGoodUrl() {
		return goodUrl;
	}
	public void setGoodUrl(String goodUrl) {
		this.goodUrl = goodUrl;
	}
	public String getGoodPrice() {
		return goodPrice;
	}
	public void setGoodPrice(String goodPrice) {
		this.goodPrice = goodPrice;
	}
	
}
