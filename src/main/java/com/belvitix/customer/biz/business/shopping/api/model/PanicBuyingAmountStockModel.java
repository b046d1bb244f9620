/*
 * Pairs a stock id with its total count as a serializable record.
 */
package com.belvitix.customer.biz.business.shopping.api.model;

import java.io.Serializable;

public class PanicBuyingAmountStockModel implements Serializable {

    public String stockId;
    public int total;

}
