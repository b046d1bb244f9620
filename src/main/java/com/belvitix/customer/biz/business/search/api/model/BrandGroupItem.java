/*
 * A group of brands; BrandGroupResp uses converge as the group's pinned header text.
 */
package com.belvitix.customer.biz.business.search.api.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BrandGroupItem implements Serializable {
    public String converge;
    public ArrayList<BrandItem> brand_info_list;
}
