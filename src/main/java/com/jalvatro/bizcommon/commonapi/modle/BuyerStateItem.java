/*
 * Buyer state list entry whose type tells a stock entry (1) from a state entry (2). Getters expose
 * the package-private fields, getWholeImage prefixes the image host, and the debug builders
 * produce sample entries.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import com.ixronex.utils.PreferenceUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 买手-状态列表数据结构
 */
public class BuyerStateItem implements Serializable {


    String id;
    public String name;
    String img;
    String price;
    String note;
    long create_time;
    int liked;
    int commented;
    int type;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Type 2 only; a type other than 1 or 2 makes both isState and isStock false.
     */
    public boolean isState() {
        return type == 2;
    }

    public boolean isStock() {
        return type == 1;
    }

    public int getType() {
        return type;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getLiked() {
        return liked;
    }

    public int getCommented() {
        return commented;
    }

    public String getNote() {
        return note;
    }

    public static BuyerStateItem debug() {
        BuyerStateItem item = new BuyerStateItem();
        item.price = "145.00";
        item.type = 1;
        item.img = "/public_upload/1/a/3/1a3ab41c76eacb6e5291a3dff9552524.png";
        item.liked = 12;
        item.note = "xxx";
        return item;
    }

    /**
     * Each element is a separate debug() instance; a count of zero or less gives an empty list.
     */
    public static ArrayList<BuyerStateItem> debugList(int count) {
        ArrayList<BuyerStateItem> list = new ArrayList<>();
        for (int idx = 0; idx < count; idx++) {
            list.add(debug());
        }
        return list;
    }

    /**
     * The host comes from PreferenceUtils on each call, not from TSConst.IMG_HOST, and img is
     * appended without a null check.
     */
    public String getWholeImage() {
        return PreferenceUtils.getImageHost() + img;
    }
}
