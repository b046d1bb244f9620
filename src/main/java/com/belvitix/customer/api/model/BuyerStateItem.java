/*
 * Serializable item in a buyer's channel list. By its type it is either a stock item or a state
 * post, and it carries a price, an image, a note, and like and comment counts. debug and debugList
 * build sample items.
 */
package com.belvitix.customer.api.model;

import com.belvitix.customer.manager.TSPreferenceManager;

import java.io.Serializable;
import java.util.ArrayList;

public class BuyerStateItem implements Serializable {
    String id, price, img, note;
    public String name;
    int liked, commented, type;//type: 1 实物, 2 动态
    long create_time;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public boolean isState() {
        // Only 2 is a state and only 1 is stock, so any other type makes both checks false.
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
        BuyerStateItem bsi = new BuyerStateItem();
        bsi.price = "145.00";
        bsi.type = 1;
        bsi.img = ("/public_upload/1/a/3/1a3ab41c76eacb6e5291a3dff9552524.png");
        bsi.liked = 12;
        bsi.note = "xxx";
        return bsi;
    }

    /**
     * Each entry is a separate object from debug(); a num of 0 or less gives an empty list.
     */
    public static ArrayList<BuyerStateItem> debugList(int num) {
        ArrayList<BuyerStateItem> datas = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            BuyerStateItem statusModel = debug();
            datas.add(statusModel);
        }
        return datas;
    }

    public String getWholeImage() {
        // img is a relative path, joined to the preference image host at each call.
        return TSPreferenceManager.getInstance().getImageHost() + img;
    }
}
