package com.belvitix.customer.biz.business.stock.api.model;

import com.ixronex.config.TSConst;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CollectionUserModel implements Serializable {

    private int id;
    private String name;
    @SerializedName("avatar_url")
    private String avatarUrl;
    private String nick;
    @SerializedName("favor_time")
    private String favorTime;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setFavorTime(String favorTime) {
        this.favorTime = favorTime;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Prefixes TSConst.IMG_HOST to the stored path. String concatenation turns a null path into
     * the host followed by "null". No getter returns the bare path.
     */
    public String getWholeAvatarUrl() {
        return TSConst.IMG_HOST + avatarUrl;
    }

    public String getNick() {
        return nick;
    }

    public String getFavorTime() {
        return favorTime;
    }
}
