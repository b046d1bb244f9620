/*
 * Holds the search and filter parameters that the stock-search loaders copy into request queries,
 * all as public strings. It can travel between Android components as a Parcelable, through
 * writeToParcel and the Parcel constructor, or through Java serialization. clear() restores the
 * default sort and drops the single-choice category, brand and tag filters. getTabId maps a sort
 * key to a tab index.
 */
package com.jalvatro.bizcommon.commonapi.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 搜索所需参数
 */

public class SearchPolicy implements Parcelable, Serializable{

    public String order_by;
    public String sort_type;

    public String filter_cat;
    public String filter_cat_p;
    public String brand_id;
    public String filter_tag_p;
    public String filter_tag;

    public String buyer_id;

    //筛选
    public String brand_ids;
    public String cate_ids;
    public String price_ranges;
    public String tag_ids;
    public String country_ids;
    public String discount_ids;

    //拓展
    public String cart_ids;
    public String browse_ids;
    public String alike_stock_id;
    public String cart_browse;

    public String extdata;

    public String rec_tag_id;


    public SearchPolicy(){
        clear();
    }

    /**
     * Resets only the single-choice filters and the sort. buyer_id, the multi-select lists, the
     * cart and browse fields, extdata and rec_tag_id keep their values, and they start as null
     * after construction.
     */
    public void clear() {
        filter_cat = "";
        filter_cat_p = "";
        brand_id = "";
        filter_tag_p = "";
        filter_tag = "";
        order_by = Status.SUM;
        sort_type = Status.DESC;
    }


    /**
     * TIME and NEWGOODS share the value "time", so both select the same sort and getTabId maps
     * either one to tab 2.
     */
    public interface Status{
        String DESC = "desc"; // 降序
        String ASC = "asc";// 升序
        String PRICE = "price"; //价格
        String SALES = "sold"; //销量
        String SUM = "relative"; //综合
        String TIME = "time"; //时间
        String NEWGOODS = "time"; //新品
        String HOT = "hot"; //人气
    }

    /**
     * Unmatched keys such as Status.HOT fall through to 0, the same tab as Status.SUM; a null
     * argument throws NullPointerException, because a switch on a String dereferences it.
     */
    public int getTabId(String status) {
        int tabId = 0;
        switch (status) {
            case SearchPolicy.Status.SUM:
                tabId = 0;
                break;
            case SearchPolicy.Status.SALES:
                tabId = 1;
                break;
            case SearchPolicy.Status.NEWGOODS:
                tabId = 2;
                break;
            case SearchPolicy.Status.PRICE:
                tabId = 3;
                break;
        }
        return tabId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor's read order field for field, with
     * rec_tag_id before cart_ids; a new field has to go at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.order_by);
        dest.writeString(this.sort_type);
        dest.writeString(this.filter_cat);
        dest.writeString(this.filter_cat_p);
        dest.writeString(this.brand_id);
        dest.writeString(this.filter_tag_p);
        dest.writeString(this.filter_tag);

        dest.writeString(this.buyer_id);
        dest.writeString(this.brand_ids);
        dest.writeString(this.cate_ids);
        dest.writeString(this.price_ranges);
        dest.writeString(this.tag_ids);
        dest.writeString(this.country_ids);
        dest.writeString(this.discount_ids);

        dest.writeString(this.rec_tag_id);
        dest.writeString(this.cart_ids);
        dest.writeString(this.browse_ids);
        dest.writeString(this.alike_stock_id);
        dest.writeString(this.cart_browse);

        dest.writeString(this.extdata);
    }

    /**
     * Does not call clear(), so every field, including the sort defaults, comes from the parcel.
     */
    protected SearchPolicy(Parcel in) {
        this.order_by = in.readString();
        this.sort_type = in.readString();
        this.filter_cat = in.readString();
        this.filter_cat_p = in.readString();
        this.brand_id = in.readString();
        this.filter_tag_p = in.readString();
        this.filter_tag = in.readString();

        this.buyer_id = in.readString();
        this.brand_ids = in.readString();
        this.cate_ids = in.readString();
        this.price_ranges = in.readString();
        this.tag_ids = in.readString();
        this.country_ids = in.readString();
        this.discount_ids = in.readString();

        this.rec_tag_id = in.readString();
        this.cart_ids = in.readString();
        this.browse_ids = in.readString();
        this.alike_stock_id = in.readString();
        this.cart_browse = in.readString();
        this.extdata = in.readString();
    }

    public static final Creator<SearchPolicy> CREATOR = new Creator<SearchPolicy>() {
        @Override
        public SearchPolicy createFromParcel(Parcel source) {
            return new SearchPolicy(source);
        }

        @Override
        public SearchPolicy[] newArray(int size) {
            return new SearchPolicy[size];
        }
    };
}
