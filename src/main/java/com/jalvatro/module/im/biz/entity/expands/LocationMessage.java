/*
 * Models a shared location message with an address text and latitude/longitude, decoded from the
 * UTF-8 JSON keys "addr", "lat", "lng" and "type". parseFromNet handles incoming bytes after the
 * parent parser and lets JSONException propagate. parseFromDb parses the inherited msgContent and
 * logs malformed JSON instead. The message type is held in this class's own field, which overrides
 * the parent accessors and starts at 33.
 */
package com.jalvatro.module.im.biz.entity.expands;

import android.text.TextUtils;

import com.brivazo.improtocol.entity.PEMessage;
import com.brivazo.improtocol.entity.PEMsgHistory;
import com.brivazo.imsdk.data.domain.IMJsonMessage;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationMessage extends IMJsonMessage {
    /**
     * A parsed payload lacking "type" overwrites this with 0 through optInt.
     */
    private int jsonType = 33;
    private String address;
    /**
     * Both coordinates are 0.0 on a fresh object until a copy or a parse sets them.
     */
    private double latitude;
    private double longitude;


    public LocationMessage() {

    }
    public LocationMessage(PEMessage response) {
        super(response);
    }

    public LocationMessage(PEMsgHistory history, String meId) {
        super(history, meId);
    }

    public LocationMessage(IMJsonMessage peMessage) {
        super(peMessage);
    }

    /**
     * Copies parent state, then address, coordinates and type; a null source is only passed to
     * super.
     */
    public LocationMessage(LocationMessage peMessage) {
        super(peMessage);
        if (peMessage != null) {

            this.setAddress(peMessage.getAddress());
            this.setLatitude(peMessage.getLatitude());
            this.setLongitude(peMessage.getLongitude());
            this.setJsonType(peMessage.getJsonType());
        }
    }


    @Override
    public void parseFromNet(byte[] content) throws UnsupportedEncodingException, JSONException {
        super.parseFromNet(content);
        String msgContent = new String(content, "utf-8");
        if (!TextUtils.isEmpty(msgContent)) {
            JSONObject jsonObject = new JSONObject(msgContent);
            this.setAddress(jsonObject.optString("addr"));
            // optDouble returns NaN for a missing or non-numeric "lat" or "lng", so callers can
            // see NaN rather than 0.0 after a parse.
            this.setLatitude(jsonObject.optDouble("lat"));
            this.setLongitude(jsonObject.optDouble("lng"));
            this.setJsonType(jsonObject.optInt("type"));
        }
    }

    @Override
    public void parseFromDb() {
        super.parseFromDb();

        // Only new JSONObject can throw here, so bad stored JSON leaves all four fields unchanged.
        if (!TextUtils.isEmpty(this.msgContent)) {
            try {
                JSONObject jsonObject = new JSONObject(this.msgContent);
                this.setAddress(jsonObject.optString("addr"));
                this.setLatitude(jsonObject.optDouble("lat"));
                this.setLongitude(jsonObject.optDouble("lng"));
                this.setJsonType(jsonObject.optInt("type"));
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


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
