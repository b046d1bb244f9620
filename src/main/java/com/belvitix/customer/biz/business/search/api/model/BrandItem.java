/*
 * One brand in a list, or, when isPinned is true, a header row whose text is held in brand_ename.
 */
package com.belvitix.customer.biz.business.search.api.model;

import android.text.TextUtils;

import java.io.Serializable;

public class BrandItem implements Serializable {
    public String brand_id;
    public String brand_ename;
    public String brand_cname;

    public boolean isPinned = false;

    /**
     * Joins the two names with four spaces when both are set, otherwise returns whichever is set;
     * if both are empty it returns brand_ename as it is.
     */
    public String getWholeString(){
        String wholeName ;

        if(TextUtils.isEmpty(brand_cname))
            wholeName= brand_ename ;
        else if(TextUtils.isEmpty(brand_ename))
            wholeName= brand_cname ;
        else
            wholeName= brand_ename+"    "+brand_cname ;

        return wholeName ;
    }

    public BrandItem(boolean isPinned , String brand_ename){
        this.isPinned = isPinned ;
        this.brand_ename = brand_ename;
    }
}
