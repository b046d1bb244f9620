/*
 * Null-tolerant emptiness checks for lists and collections, so callers can treat a null container
 * the same as an empty one.
 */
package com.taltedex.amutil;

import java.util.Collection;
import java.util.List;

public class ArrayUtils {
    public static boolean isListEmpty(List list){
        return list == null || list.isEmpty();
    }

    /**
     * A null collection counts as empty.
     */
    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
