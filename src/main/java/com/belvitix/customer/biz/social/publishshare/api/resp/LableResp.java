/*
 * Response model for the label API, with the base response carrying an rst payload whose lists
 * hold category, location, brand search and grouped brand filter results. Every nested class is a
 * serializable holder of public fields with no logic.
 */
package com.belvitix.customer.biz.social.publishshare.api.resp;

import com.ixronex.lable.modle.LableBrandModel;
import com.ixronex.lable.modle.LableCateModel;
import com.ixronex.lable.modle.LableLocationModel;
import com.ixronex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Desc: 标签通用api response
 */
public class LableResp extends BaseResp
{ 

    public LableRstData rst;

    public static class LableRstData implements Serializable
    {

        public ArrayList<LableCateModel> cateList;
        public ArrayList<LableLocationModel> locationList;
        public ArrayList<BrandModel> brandSearchList;
        public ArrayList<BrandFilterItemModel> brandInfo;

    }

    public static class BrandModel implements Serializable
    {
        public String converge;
        public ArrayList<LableBrandModel> brand_info_list;
    }

    /**
     * Groups brand entries under one key string, each entry carrying an id plus cname and ename
     * strings.
     */
    public static class BrandFilterItemModel implements Serializable
    {
        public String key;
        public ArrayList<RespBrandModel> value;
    }

    public static class RespBrandModel implements Serializable
    {
        public String id;
        public String cname;
        public String ename;
    }
}
