/*
 * Holds one row of a share list whose kind is set by type, using the ItemType codes 0 to 4, with
 * left, right, recommend and comment payload fields.
 */
package com.belvitix.customer.api.model;

public class ShareOrderListItem {
    public int type;
    public ShareOrderItem left;
    public ShareOrderItem right;
    public StockModelSimple recommend;
    public ShareOrderWholeItem.Comment comment;

    /**
     * Interface fields are implicitly public static final, so these act as int constants for type.
     */
    public interface ItemType {
        int COMMENT = 0;
        int LOADMORE = 1;
        int RECOMMEND = 2;
        int STOCK_TITLE = 3;
        int STOCK = 4;
    }
}
