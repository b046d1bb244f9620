package com.jalvatro.bizcommon;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Raw resource IDs, type byte 0x06. For example, 2131099648 is 0x7F060000, entry 0. Files under
 * res/raw are packaged unprocessed and read as byte streams. Entries 4 and 5, among others, are
 * not listed here.
 */
public final class R$raw {
    public static final int adjust_colortype = 2131099648;
    public static final int adjust_contrast = 2131099649;
    public static final int adjust_luminance = 2131099650;
    public static final int adjust_saturation = 2131099651;
    public static final int horizental_gauss_blue = 2131099654;
    public static final int horizental_gauss_blur_line = 2131099655;
    public static final int oil_painting = 2131099659;
    public static final int red_mei_fu = 2131099661;
    public static final int sharp_of_smooth_skin = 2131099662;
    public static final int simple_oil_painting = 2131099663;
    public static final int sobel_edge_detect = 2131099664;
    public static final int toon_fragment = 2131099665;
    public static final int vertical_gauss_blur_line = 2131099666;

    public R$raw() {
        // Reference the hotpatch marker class so this class is not pre-verified
        try {
            Class<BreakPreverified> preverifyMarker = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
}
