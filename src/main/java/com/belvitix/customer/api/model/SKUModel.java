/*
 * Holds one SKU entry; the fields are package-private, so code outside this package reads them
 * only through the getters.
 */
package com.belvitix.customer.api.model;

public class SKUModel {

    String id;
    int amount;
    String value;

    public int getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
