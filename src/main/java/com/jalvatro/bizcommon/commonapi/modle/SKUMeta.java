package com.jalvatro.bizcommon.commonapi.modle;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One SKU attribute of a stock (for example colour) with the values it can take.
 */
public class SKUMeta implements Serializable {

    private String meta;
    private ArrayList<String> value;

    public String getMeta() {
        return meta;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public ArrayList<String> getValue() {
        return value;
    }

    public void setValue(ArrayList<String> value) {
        this.value = value;
    }
}
