/*
 * Emptiness checks for collections that accept null; isEmpty is just another name for
 * isNullOrEmpty.
 */
package com.belvitix.customer.util;

import java.util.Collection;

public class ArrayUtils {

    /** A null collection counts as empty. */
    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Collection<?> collection) {
        return isNullOrEmpty(collection);
    }
}
