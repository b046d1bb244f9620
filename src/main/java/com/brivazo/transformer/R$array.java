package com.brivazo.transformer;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Array resource ids of type 0x09. For example, 2131296256 is 0x7F090000, entry 0.
 */
public final class R$array {
    public static final int default_emo_phrase = 2131296256;
    public static final int im_week_date_array = 2131296257;
    public static final int life_painter_titles;
    public static final int painter_thumbs;
    public static final int rating_desc = 2131296258;
    public static final int rating_score = 2131296259;

    // Assigned at class init so these ids are not inlined as compile-time constants
    static {
        life_painter_titles = 2131296260;
        painter_thumbs = 2131296261;
    }

    /**
     * Same BreakPreverified reference as in R$anim. Any Throwable it raises is swallowed.
     */
    public R$array() {
        try {
            Class<BreakPreverified> cls = BreakPreverified.class;
        } catch (Throwable th) {
        }
    }
}
