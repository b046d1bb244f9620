package com.belvitix.customer.api.model;

import android.content.Context;

import com.belvitix.customer.manager.TSPreferenceManager;

import java.util.ArrayList;

/**
 * One entry of a live's detail flow: a stock (type 1) or a state, with its images, counts and
 * whether the user likes it.
 */
public class LiveDetailItem {
    int type;
    String id;
    String name;
    String note;
    String priceout;
    int amount;
    int commented;
    int liked;
    public boolean followed;
    ArrayList<String> imgs;

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getPriceout() {
        return priceout;
    }

    public int getAmount() {
        return amount;
    }

    public int getCommented() {
        return commented;
    }

    public void setCommented(int commented) {
        this.commented = commented;
    }

    /**
     * Marks whether the current user likes this item (the screen passes itself as context).
     */
    public void setLikeListAndFollowed(Context context, Boolean followed) {
        this.followed = followed != null && followed;
    }

    public int getLiked() {
        return liked;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public boolean getFollowed() {
        return followed;
    }

    /**
     * The images with the image host before each path; never null.
     */
    public ArrayList<String> getImgsWholeUrl() {
        ArrayList<String> whole = new ArrayList<String>();
        if (imgs != null) {
            for (String img : imgs) {
                whole.add(TSPreferenceManager.getInstance().getImageHost() + img);
            }
        }
        return whole;
    }
}
