/*
 * Pairs a stock id with a total count for that stock.
 */
package com.belvitix.customer.api.model;

import java.io.Serializable;

public class ModelStockNumber implements Serializable {
    public int total;
    public String   stockId;
}
