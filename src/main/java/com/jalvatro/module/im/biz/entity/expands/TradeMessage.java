/*
 * Represents a JSON-bodied IM trade message with a jump link, trade title, stock image URL, order
 * id and price, all as strings. Like StockMessage it overrides the type accessors onto its own
 * field, which starts at 35. Network bytes, decoded as UTF-8, and stored content go through
 * identical key mappings after the superclass parser runs. A JSON error propagates from
 * parseFromNet but is only printed by parseFromDb.
 */
package com.jalvatro.module.im.biz.entity.expands;

import android.text.TextUtils;

import com.brivazo.improtocol.entity.PEMessage;
import com.brivazo.improtocol.entity.PEMsgHistory;
import com.brivazo.imsdk.data.domain.IMJsonMessage;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeMessage extends IMJsonMessage {
	
	/**
	 * Default type 35, kept until a copy or a parse replaces it; a parsed body lacking "type"
	 * gives 0.
	 */
	private int jsonType = 35;
	private String jumpURL;
	private String tradeTitle;
	private String stockImgUrl;
	private String orderId;
	private String goodPrice;

	public TradeMessage() {
		super();
	}
	
	public TradeMessage(PEMessage pb) {
		super(pb);
	}

	public TradeMessage(PEMsgHistory pb, String mContent) {
		super(pb, mContent);
	}
	
	public TradeMessage(IMJsonMessage message) {
        super(message);
    }

	public TradeMessage(TradeMessage message) {
		super(message);
		// A null source leaves every field at its default after the superclass constructor.
		if (message != null) {
			setJumpURL(message.getJumpURL());
			setTradeTitle(message.getTradeTitle());
			setStockImgUrl(message.getStockImgUrl());
			setOrderId(message.getOrderId());
			setJsonType(message.getJsonType());
			setGoodPrice(message.getGoodPrice());
		}
	}
	@Override
    public void parseFromNet(byte[] data) throws UnsupportedEncodingException,
            JSONException {
        super.parseFromNet(data);
        String msgString = new String(data, "utf-8");
        if (!TextUtils.isEmpty(msgString)) {
            // Keys mix naming styles: trade_title, stock_imageUrl and order_id are snake_case
            // while jumpURL and goodPrice are camelCase; any key change here must be mirrored in
            // parseFromDb.
            JSONObject body = new JSONObject(msgString);
            setJumpURL(body.optString("jumpURL"));
            setTradeTitle(body.optString("trade_title"));
            setStockImgUrl(body.optString("stock_imageUrl"));
            setOrderId(body.optString("order_id"));
			setJsonType(body.optInt("type"));
			setGoodPrice(body.optString("goodPrice"));
        }
    }

    @Override
    public void parseFromDb() {
        super.parseFromDb();
        if (!TextUtils.isEmpty(msgContent)) {
            try {
                // Any missing key becomes "", e.g. {"order_id":"A1"} yields orderId "A1", every
                // other string "", and type 0.
                JSONObject body = new JSONObject(msgContent);
                setJumpURL(body.optString("jumpURL"));
                setTradeTitle(body.optString("trade_title"));
                setStockImgUrl(body.optString("stock_imageUrl"));
                setOrderId(body.optString("order_id"));
                setJsonType(body.optInt("type"));
                setGoodPrice(body.optString("goodPrice"));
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
	public String getTradeTitle() {
		return tradeTitle;
	}
	public void setTradeTitle(String tradeTitle) {
		this.tradeTitle = tradeTitle;
	}
	public String getStockImgUrl() {
		return stockImgUrl;
	}
	public void setStockImgUrl(String stockImgUrl) {
		this.stockImgUrl = stockImgUrl;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getGoodPrice() {
		return goodPrice;
	}

	public void setGoodPrice(String goodPrice) {
		this.goodPrice = goodPrice;
	}
}
