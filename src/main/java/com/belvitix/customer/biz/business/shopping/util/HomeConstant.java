/*
 * Holds the two type keys, hot and new, as shared string constants.
 */
package com.belvitix.customer.biz.business.shopping.util;

public class HomeConstant {
    public static final String TYPE_HOT = "hot";

    public static final String TYPE_NEW = "new";
}
