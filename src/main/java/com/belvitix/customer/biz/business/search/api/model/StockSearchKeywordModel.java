/*
 * One search keyword entry: the text kw and an integer flag.
 */
package com.belvitix.customer.biz.business.search.api.model;

import java.io.Serializable;

public class StockSearchKeywordModel implements Serializable{

    public String kw;
    public int flag;

}
