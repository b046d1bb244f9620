/*
 * Serializable parameter object for a stock amount. It holds a quantity, a note, a ship type and
 * SKU source values. Three constructors fill different subsets of the fields, and any field a
 * constructor skips keeps its Java default of null or 0. Only stock_amount_id, num and stock_id
 * have getters.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import java.io.Serializable;

public class StockParam implements Serializable {

    private String stock_amount_id;
    private String note;
    private int num;
    private int ship_type;

    public String getStock_amount_id() {
        return stock_amount_id;
    }

    public int getNum() {
        return num;
    }

    private int sku_source;
    private String sku_source_arg;

    /**
     * Sets every field except stock_id, which stays null.
     */
    public StockParam(String stock_amount_id, String note, int num, int ship_type, int sku_source, String sku_source_arg) {
        this.stock_amount_id = stock_amount_id;
        this.note = note;
        this.num = num;
        this.ship_type = ship_type;
        this.sku_source = sku_source;
        this.sku_source_arg = sku_source_arg;
    }

    /**
     * Leaves note and stock_id null and ship_type at 0.
     */
    public StockParam(String stock_amount_id, int num, int sku_source, String sku_source_arg) {
        this.stock_amount_id = stock_amount_id;
        this.num = num;
        this.sku_source = sku_source;
        this.sku_source_arg = sku_source_arg;
    }

    /**
     * Same as the four-argument form, but also records stock_id.
     */
    public StockParam(String stock_amount_id, int num, int sku_source, String sku_source_arg, String stock_id) {
        this.stock_amount_id = stock_amount_id;
        this.num = num;
        this.sku_source = sku_source;
        this.sku_source_arg = sku_source_arg;
        this.stock_id = stock_id;
    }

    private String stock_id;

    public String getStock_id() {
        return stock_id;
    }
}
