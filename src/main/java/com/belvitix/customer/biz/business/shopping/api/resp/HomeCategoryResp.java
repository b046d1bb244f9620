/*
 * Response type whose rst field holds the home category list; rst has no initializer, so it stays
 * null unless set.
 */
package com.belvitix.customer.biz.business.shopping.api.resp;

import com.belvitix.customer.biz.business.shopping.api.model.HomeCategoryModel;
import com.taltedex.net.volley.response.BaseResp;

import java.util.ArrayList;

public class HomeCategoryResp extends BaseResp {
    public ArrayList<HomeCategoryModel> rst;
}
