/*
 * Names two setting keys, one for the float view and one for saving posted pictures to the album,
 * as inlined string constants.
 */
package com.brivazo.base.comservice.api;

import com.brivazo.hotpatch.BreakPreverified;

public class ISettingService$DataKey {
    public static final String KEY_OPEN_FLOAT_VIEW = "key_open_float_view";
    public static final String KEY_SAVE_POST_PIC_TO_ALBUM = "key_save_post_pic_to_album";

    /**
     * Constructing it does nothing beyond a guarded class reference.
     */
    public ISettingService$DataKey() {
        // touch the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

}
