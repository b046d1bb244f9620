/*
 * Holds one list per filter kind (hot tags, discounts, buyer countries and price ranges), and each
 * option carries its own checked flag.
 */
package com.jalvatro.bizcommon.commonapi.search.resp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The choices of the search filter panel.
 */
public class StockSearchResp$SelectModel implements Serializable {
    public ArrayList<StockSearchResp$HotTag> hot_tag_list;
    public ArrayList<StockSearchResp$DiscountTag> discount_list;
    public ArrayList<StockSearchResp$BuyerCountry> buyercountry_list;
    public ArrayList<StockSearchResp$PriceIntval> price_intval_list;
}
