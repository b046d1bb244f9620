package com.jalvatro.bizcommon.commonapi.search.model;

import com.jalvatro.bizcommon.commonapi.modle.LevelModel;

import java.io.Serializable;

/**
 * Serializable record of one buyer's id, name, icon, country and level, as public fields with no
 * logic.
 */
public class BuyerSuggestion implements Serializable{

    public String buyer_id;
    public String buyer_name;
    public String buyer_icon;
    public String buyer_country;
    public LevelModel buyer_level;
}
