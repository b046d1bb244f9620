/*
 * Holds a single key, shopId, under which a shop id is passed, inlined into callers at compile
 * time.
 */
package com.brivazo.base.comservice.api;

import com.brivazo.hotpatch.BreakPreverified;

public class IShopService$DataKey {
    public static final String KEY_COLLECT_SHOP = "shopId";

    public IShopService$DataKey() {
        // touch the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
