/*
 * Models a product card sent in chat: id, title, image URL, current and original price,
 * description, an object type and a like flag. parseFromNet parses incoming bytes as UTF-8 JSON,
 * parseFromDb parses stored content, and buildGoodsMessage writes the fields back to a JSON string
 * under the same keys. Both parsers default objectType to 1 when its key is absent. The network
 * path differs in that it overwrites prices, image and the like flag only when their keys are
 * present, and it fills a missing description from an app string resource.
 */
package com.jalvatro.module.im.biz.entity.expands;

import android.content.Context;
import android.text.TextUtils;

import com.brivazo.improtocol.entity.PEMessage;
import com.brivazo.improtocol.entity.PEMsgHistory;
import com.brivazo.imsdk.data.domain.Highlight;
import com.brivazo.imsdk.data.domain.IMJsonMessage;
import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.sdk.APPEntrance;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsMessage extends IMJsonMessage {
    /**
     * Package-private; reported by getJsonType and replaced by a copy or a network parse.
     */
    int jsonType = 7;
    private String goodsID;
    /**
     * These strings start as "", so keys the network parser skips leave empty text rather than
     * null; goodsID has no such default.
     */
    private String title = "";
    private String imgUrl = "";
    private String nowPrice = "";
    private String oldPrice = "";
    private String desc = "";

    /**
     * Zero until a parser runs; both parsers then set it, falling back to 1 when "objectType" is
     * absent.
     */
    private int objectType;
    /**
     * No method here reads or writes this to JSON. The copy constructor and setter assign the
     * reference, so a copy shares the same list.
     */
    private ArrayList<Highlight> hightlights;
    private boolean isLike;


    public GoodsMessage() {

    }

    public GoodsMessage(PEMessage response) {
        super(response);
    }

    public GoodsMessage(PEMsgHistory history, String meId) {
        super(history, meId);
    }

    public GoodsMessage(IMJsonMessage peMessage) {
        super(peMessage);
    }

    public GoodsMessage(IMMessageEntity entity) {
        super(entity);
    }

    /**
     * Copies parent state, then the product fields and the highlight list reference; a null source
     * is only passed to super.
     */
    public GoodsMessage(GoodsMessage peMessage) {
        super(peMessage);
        if (peMessage != null) {
            this.setJsonType(peMessage.getJsonType());
            this.setGoodsID(peMessage.getGoodsID());
            this.setTitle(peMessage.getTitle());
            this.setImgUrl(peMessage.getImgUrl());
            this.setNowPrice(peMessage.getNowPrice());
            this.setOldPrice(peMessage.getOldPrice());
            this.setDesc(peMessage.getDesc());
            this.setObjectType(peMessage.getObjectType());
            this.setHightlights(peMessage.getHightlights());
        }
    }

    public boolean isLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    /**
     * Reads the inherited msgContent after the parent parser. Unlike parseFromNet it calls
     * optString for every key, so an absent price or picture key becomes "" instead of keeping the
     * earlier value. isLike is not read here, and malformed JSON is logged with no field changed.
     */
    @Override
    public void parseFromDb() {
        super.parseFromDb();

        if (!TextUtils.isEmpty(this.msgContent)) {
            try {
                JSONObject jsonObject = new JSONObject(this.msgContent);
                this.setGoodsID(jsonObject.optString("id"));
                this.setTitle(jsonObject.optString("title"));
                this.setNowPrice(jsonObject.optString("price"));
                this.setOldPrice(jsonObject.optString("originprice"));
                this.setImgUrl(jsonObject.optString("picurl"));
                // On this path "type" feeds the display type, and jsonType keeps its current
                // value.
                this.setDisplayType(jsonObject.optInt("type"));
                this.setDesc(jsonObject.has("desc") ? jsonObject.optString("desc") : "");
                this.setObjectType(jsonObject.has("objectType") ? jsonObject.optInt("objectType") : 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * "type", "id" and "title" are always applied, as 0 or "" when absent, while the keys below
     * overwrite only when present. JSONException from a malformed payload propagates to the
     * caller.
     */
    @Override
    public void parseFromNet(byte[] content) throws UnsupportedEncodingException, JSONException {
        super.parseFromNet(content);
        String msgContent = new String(content, "utf-8");
        if (!TextUtils.isEmpty(msgContent)) {
            JSONObject jsonObject = new JSONObject(msgContent);
            this.setJsonType(jsonObject.optInt("type"));
            this.setGoodsID(jsonObject.optString("id"));
            this.setTitle(jsonObject.optString("title"));
            if (jsonObject.has("originprice")) {
                this.setOldPrice(jsonObject.optString("originprice"));
            }
            if (jsonObject.has("price")) {
                this.setNowPrice(jsonObject.optString("price"));
            }
            if (jsonObject.has("picurl")) {
                this.setImgUrl(jsonObject.optString("picurl"));
            }
            if (jsonObject.has("desc")) {
                this.setDesc(jsonObject.optString("desc"));
            } else {

            	// Without "desc", the description comes from the goods_detail_title string
            	// resource through the app context, or from a fixed literal when no context is
            	// available.
            	Context context = APPEntrance.getInstance().getContext();
                if (context != null) {
                    this.setDesc(context.getString(R.string.goods_detail_title));
                }else {
                    this.setDesc("我正在看...");
                }
            }
            if (jsonObject.has("objectType")) {
                this.setObjectType(jsonObject.optInt("objectType"));
            } else {
                this.setObjectType(1);
            }
            // isLike is read only on this path; parseFromDb never sets it.
            if (jsonObject.has("isLike")) {
                this.setIsLike(jsonObject.optBoolean("isLike"));
            }
        }
    }

    /**
     * Serializes the current fields under the keys the parsers read. "type" is always written as
     * 7, whatever jsonType holds. JSONObject.put drops a key whose value is null, so an unset
     * goodsID leaves "id" out. A JSONException returns "".
     */
    public String buildGoodsMessage() {
        String content = "";
        try {
            JSONObject json = new JSONObject();
            json.put("desc", this.getDesc());
            json.put("type", 7);
            json.put("id", this.getGoodsID());
            json.put("title", this.getTitle());
            json.put("originprice", this.getOldPrice());
            json.put("price", this.getNowPrice());
            json.put("picurl", this.getImgUrl());
            json.put("objectType", this.getObjectType());
            json.put("isLike", this.isLike());
            content = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Lists field values for logging; shopID is not part of it.
     */
    @Override
    public String toString() {
        return "GoodsMessage{" +
                "jsonType=" + jsonType +
                ", goodsID='" + goodsID + '\'' +
                ", title='" + title + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", nowPrice='" + nowPrice + '\'' +
                ", oldPrice='" + oldPrice + '\'' +
                ", desc='" + desc + '\'' +
                ", objectType=" + objectType +
                ", hightlights=" + hightlights +
                ", isLike=" + isLike +
                '}';
    }

    public String getDesc() {

        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    @Override
    public int getJsonType() {
        return jsonType;
    }

    @Override
    public void setJsonType(int jsonType) {
        this.jsonType = jsonType;
    }

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public ArrayList<Highlight> getHightlights() {
        return hightlights;
    }

    public void setHightlights(ArrayList<Highlight> hightlights) {
        this.hightlights = hightlights;
    }

    /**
     * Set only through setShopID; no JSON key maps to it in this class.
     */
    private String shopID;

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }
}
