package com.jalvatro.bizcommon.commonapi.modle;

import java.io.Serializable;

/**
 * A shop's current activity (campaign), shown on the buyer's shop page and the stock detail
 * header: its title, the page it opens, its id and type ("1": a shop campaign).
 */
public class ShopActivityModel implements Serializable {

    private String title;
    private String url;
    private String campaignId;
    private String campaignType;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCampaignType() {
        return campaignType;
    }
}
