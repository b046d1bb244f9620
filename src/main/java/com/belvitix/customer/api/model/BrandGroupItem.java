/*
 * Groups brands under one key, with value holding that key's brands.
 */
package com.belvitix.customer.api.model;

import java.util.ArrayList;

public class BrandGroupItem {
    public String key;
    public ArrayList<BrandItem> value;
}
