/*
 * SKU entry with id, amount, value and weight; weight stays a String although its comment says it
 * holds a float, so callers must parse it.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import java.io.Serializable;

public class SKUModel implements Serializable {

    String id; // sku_id
    int amount;
    String value;
    String weight;// Float

    public int getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getWeight() {
        return weight;
    }
}
