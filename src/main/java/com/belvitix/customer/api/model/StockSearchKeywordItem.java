/*
 * One keyword suggestion from stock search, holding the word and an int flag.
 */
package com.belvitix.customer.api.model;

import java.io.Serializable;

public class StockSearchKeywordItem implements Serializable {
    public String kw;
    public int flag;
}
