/*
 * Brand entry for a list; the constructor sets only isPinned and ename, which it takes from
 * filter.
 */
package com.belvitix.customer.api.model;

import android.text.TextUtils;

public class BrandItem {
    public String cname;//中文名字
    public String ename;//英文名字
    public String id;//品牌ID
    public boolean isPinned = false;

    public BrandItem(boolean flag, String filter) {
        isPinned = flag;
        ename = filter;
    }

    /**
     * Joins the names with four spaces: ename "Abc" and cname "甲" give "Abc    甲". When one name
     * is empty, the other is returned alone.
     */
    public String getWholeString() {
        String s;
        if (TextUtils.isEmpty(cname)) {
            s = ename;
        } else if (TextUtils.isEmpty(ename)) {
            s = cname;
        } else {
            s = ename + "    " + cname;
        }

        return s;
    }
}
