/*
 * Models a new-products notice from a shop: a shop name, three image URLs and a timestamp. Both
 * entry points, parseFromDb with the inherited msgContent and parseFromNet with UTF-8 decoded
 * bytes, hand the text to one shared parser, so the two paths read identical keys. That parser
 * uses strict getters and swallows JSONException, so neither path reports a missing or malformed
 * field to its caller.
 */
package com.jalvatro.module.im.biz.entity.expands;

import android.text.TextUtils;

import com.brivazo.improtocol.entity.PEMessage;
import com.brivazo.improtocol.entity.PEMsgHistory;
import com.brivazo.imsdk.data.domain.IMJsonMessage;
import com.brivazo.imsdk.data.entity.IMMessageEntity;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class NewGoodsMessage extends IMJsonMessage {
    /**
     * Starts at 4. The shared parser replaces it with "type" first, before any other key can fail.
     */
    int jsonType = 4;
    String imageUrl1;
    String imageUrl2;
    String imageUrl3;
    /**
     * Filled from the "timestamp" key.
     */
    long time;
    String shopName;

    public NewGoodsMessage() {

    }

    public NewGoodsMessage(PEMessage response) {
        super(response);
    }

    public NewGoodsMessage(PEMsgHistory history, String meId) {
        super(history, meId);
    }

    public NewGoodsMessage(IMJsonMessage peMessage) {
        super(peMessage);
    }

    public NewGoodsMessage(IMMessageEntity entity) {
        super(entity);
    }

    /**
     * Copies parent state through super, then shop name, the three images, time and type; a null
     * source is only passed to super.
     */
    public NewGoodsMessage(NewGoodsMessage peMessage) {
        super(peMessage);
        if (peMessage != null) {
            setShopName(peMessage.getShopName());
            setImageUrl1(peMessage.getImageUrl1());
            setImageUrl2(peMessage.getImageUrl2());
            setImageUrl3(peMessage.getImageUrl3());
            setTime(peMessage.getTime());
            setJsonType(peMessage.getJsonType());
        }
    }

    @Override
    public void parseFromDb() {
        super.parseFromDb();
        parseJsonToEntity(msgContent);
    }

    /**
     * The JSONException in the signature cannot come from the field parsing, which catches its
     * own.
     */
    @Override
    public void parseFromNet(byte[] content) throws UnsupportedEncodingException, JSONException {
        super.parseFromNet(content);
        String msgContent = new String(content, "utf-8");
        parseJsonToEntity(msgContent);
    }

    /**
     * Keys are read in a fixed order with get calls, which throw on a missing or mistyped value.
     * The catch then ends the parse, so fields before the failure are updated and those after keep
     * their old values. For example, content without "imageUrl2" sets type, shopName and
     * imageUrl1, and leaves imageUrl2, imageUrl3 and time unchanged.
     */
    private void parseJsonToEntity(String msgContent){
        try {
            // Null or empty content returns before any field changes.
            if (TextUtils.isEmpty(msgContent)) return;
            JSONObject jsonObject = new JSONObject(msgContent);
            setJsonType(jsonObject.getInt("type"));
            setShopName(jsonObject.getString("shopName"));
            setImageUrl1(jsonObject.getString("imageUrl1"));
            setImageUrl2(jsonObject.getString("imageUrl2"));
            setImageUrl3(jsonObject.getString("imageUrl3"));
            setTime(jsonObject.getLong("timestamp"));
        } catch (JSONException e) {
            e.printStackTrace();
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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getImageUrl1() {
        return imageUrl1;
    }

    public void setImageUrl1(String imageUrl1) {
        this.imageUrl1 = imageUrl1;
    }

    public String getImageUrl2() {
        return imageUrl2;
    }

    public void setImageUrl2(String imageUrl2) {
        this.imageUrl2 = imageUrl2;
    }

    public String getImageUrl3() {
        return imageUrl3;
    }

    public void setImageUrl3(String imageUrl3) {
        this.imageUrl3 = imageUrl3;
    }


}
