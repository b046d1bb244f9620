package com.customer.jalvatro.com;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Raw IDs use type 0x06 and rise one by one in name order. They run from adjust_colortype at
 * 2131099648 (0x7F060000) to xwalk at 2131099667 (0x7F060013, entry 19).
 */
public final class R$raw {
    public static final int adjust_colortype = 2131099648;
    public static final int adjust_contrast = 2131099649;
    public static final int adjust_luminance = 2131099650;
    public static final int adjust_saturation = 2131099651;
    public static final int contacts_api = 2131099652;
    public static final int device_capabilities_api = 2131099653;
    public static final int horizental_gauss_blue = 2131099654;
    public static final int horizental_gauss_blur_line = 2131099655;
    public static final int keep = 2131099656;
    public static final int launch_screen_api = 2131099657;
    public static final int messaging_api = 2131099658;
    public static final int oil_painting = 2131099659;
    public static final int presentation_api = 2131099660;
    public static final int red_mei_fu = 2131099661;
    public static final int sharp_of_smooth_skin = 2131099662;
    public static final int simple_oil_painting = 2131099663;
    public static final int sobel_edge_detect = 2131099664;
    public static final int toon_fragment = 2131099665;
    public static final int vertical_gauss_blur_line = 2131099666;
    public static final int xwalk = 2131099667;

    public R$raw() {
        // Construction still completes if resolving BreakPreverified throws.
        try {
            // References BreakPreverified so the class is not pre-verified.
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable th) {
        }
    }
}
