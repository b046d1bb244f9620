package com.example.dongye.mgconfigcenter;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$string {
    public R$string(){
        // reference to the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    /**
     * Each id must match the packaged resource table. Change the string resources, not these
     * numbers, because code resolves text by id.
     */
    public static final int action_settings = 0x7f07013f;
    public static final int app_name = 0x7f070142;
    public static final int hello_world = 0x7f070197;
    public static final int net_err = 0x7f07028e;
    public static final int net_err_xd = 0x7f07028f;
    public static final int server_err = 0x7f070341;
    public static final int token_err = 0x7f070385;
}
