package com.brivazo.mgjpaysdk;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$integer {
    public static final int mgjpf_slide_left_right_anim_duration = 2131361804;
    public static final int mgjpf_slide_up_down_anim_duration = 2131361805;

    public R$integer() {
        // A failure resolving BreakPreverified is swallowed, so this constructor never throws.
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
