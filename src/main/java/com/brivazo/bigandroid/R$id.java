package com.brivazo.bigandroid;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * View ids; as static final ints their values are copied into each class that reads them, so a
 * change here needs those readers rebuilt.
 */
public final class R$id {
    public static final int status_bar_latest_event_content = 0x7f0e0951;
    public static final int image_custom_notification_ll = 0x7f0e0a68;
    public static final int notification_big_picture = 0x7f0e0a69;
    public static final int custom_notification_title = 0x7f0e0a6b;
    public static final int custom_notification_text = 0x7f0e0a6c;
    public static final int custom_notification_icon = 0x7f0e0a6a;

    public R$id() {
        try {
            Class<?> inlineClazz = BreakPreverified.class;
        } catch (Throwable ignore) {
        }
    }
}
