package com.customer.jalvatro.com;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$array {
    public static final int default_emo_phrase = 2131296256;
    public static final int im_week_date_array = 2131296257;
    /**
     * Array IDs use type 0x09 (2131296256 is 0x7F090000). Their order does not follow the names:
     * life_painter_titles is entry 4, rating_desc entry 2.
     */
    public static final int life_painter_titles = 2131296260;
    public static final int painter_thumbs = 2131296261;
    public static final int rating_desc = 2131296258;
    public static final int rating_score = 2131296259;
    public static final int xwalk_resources_list = 2131296262;

    public R$array() {
        // Referencing BreakPreverified keeps this class from being pre-verified
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }
}
