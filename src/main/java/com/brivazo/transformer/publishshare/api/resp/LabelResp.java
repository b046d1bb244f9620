/*
 * Response body for label lookups, grouped under rst. It carries category, location, brand-search
 * and brand-filter lists. All the nested classes are serializable and expose public fields only.
 */
package com.brivazo.transformer.publishshare.api.resp;

import com.brivazo.transformer.hub.LabelBrandModel;
import com.brivazo.transformer.hub.LabelCateModel;
import com.brivazo.transformer.hub.LabelLocationModel;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class LabelResp extends BaseResp {
    public LabelRstData rst;

    /**
     * A brand search entry pairs a list of brand models with a converge string.
     */
    public static class BrandModel implements Serializable {
        public ArrayList<LabelBrandModel> brand_info_list;
        public String converge;
    }

    public static class RespBrandModel implements Serializable {
        public String cname;
        public String ename;
        public String id;
    }

    /**
     * A brand filter entry groups brand records, each with cname, ename and id, under one key
     * string.
     */
    public static class BrandFilterItemModel implements Serializable {
        public String key;
        public ArrayList<RespBrandModel> value;
    }

    public static class LabelRstData implements Serializable {
        public ArrayList<LabelCateModel> cateList;
        public ArrayList<LabelLocationModel> locationList;
        public ArrayList<BrandModel> brandSearchList;
        public ArrayList<BrandFilterItemModel> brandInfo;
    }
}
