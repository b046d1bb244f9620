package com.jalvatro.module.im;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$array {

    /**
     * These are blank finals set in the static block, so callers read them at run time instead of
     * copying the ids in.
     */
    public static final int default_emo_phrase;
    public static final int im_week_date_array;
    public static final int rating_desc;
    public static final int rating_score;

    static {
        default_emo_phrase = 2131296256;
        im_week_date_array = 2131296257;
        rating_desc = 2131296258;
        rating_score = 2131296259;
    }

    public R$array() {
        try {
            // Referencing BreakPreverified keeps this class from being pre-verified
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
}
