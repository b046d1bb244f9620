package com.taltedex.amutil;

import java.util.List;

public class ArrayUtils {
    /**
     * A null list counts as empty, so callers need no null check.
     */
    public static boolean isListEmpty(List list){
        return list == null || list.isEmpty();
    }
}
