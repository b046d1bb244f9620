package com.jalvatro.init;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * All IDs here share the prefix 0x7F09, the array type.
 */
public final class R$array {
    /**
     * 2131296256 is 0x7F090000, entry 0.
     */
    public static final int default_emo_phrase = 2131296256;
    public static final int im_week_date_array = 2131296257;
    public static final int rating_desc = 2131296258;
    public static final int rating_score = 2131296259;
    public static final int xwalk_resources_list = 2131296262;

    public R$array() {
        try {
            // Refers to the hotpatch class so this class is not pre-verified
            Class<BreakPreverified> cls = BreakPreverified.class;
        } catch (Throwable unused) {
        }
    }
}
