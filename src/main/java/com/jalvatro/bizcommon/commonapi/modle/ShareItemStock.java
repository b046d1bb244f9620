/*
 * Link between a share and a stock item, with their ids and a creation time; Gson maps the
 * snake_case keys onto the camelCase fields through SerializedName.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareItemStock implements Serializable {

    public int id;
    @SerializedName("stock_id") public int stockId;
    @SerializedName("share_id") public int shareId;
    @SerializedName("user_id") public int userId;
    @SerializedName("buyer_id") public int buyerId;
    @SerializedName("create_time") public int createTime;

    public StockModelSimple stockInfo;
}
