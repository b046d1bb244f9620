package com.brivazo.bigandroid;

import com.brivazo.hotpatch.BreakPreverified;

public final class R {

    public R() {
        try {
            Class<?> inlineClazz = BreakPreverified.class;
        } catch (Throwable ignore) {
        }
    }

    /**
     * Resource ids are static final ints, so every reader inlines their values.
     */
    public static final class drawable {
        public static final int toast_bg = 0x7f020701;

        public drawable() {
            try {
                Class<?> inlineClazz = BreakPreverified.class;
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * View ids; as static final ints their values are copied into each class that reads them, so a
     * change here needs those readers rebuilt.
     */
    public static final class id {
        public static final int status_bar_latest_event_content = 0x7f0e0951;
        public static final int image_custom_notification_ll = 0x7f0e0a68;
        public static final int notification_big_picture = 0x7f0e0a69;
        public static final int custom_notification_title = 0x7f0e0a6b;
        public static final int custom_notification_text = 0x7f0e0a6c;
        public static final int custom_notification_icon = 0x7f0e0a6a;

        public id() {
            try {
                Class<?> inlineClazz = BreakPreverified.class;
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Layout ids, inlined into callers as compile-time constants like the other R classes.
     */
    public static final class layout {
        public static final int push_image_custom_notification = 0x7f0402ce;
        public static final int push_operations_custom_notification = 0x7f0402cf;
        public static final int push_system_custom_notification = 0x7f0402d0;

        public layout() {
            try {
                Class<?> inlineClazz = BreakPreverified.class;
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Icon ids; static final, so callers hold copies of these values.
     */
    public static final class mipmap {
        public static final int notification_app_icon = 0x7f030004;
        public static final int notification_app_icon_small = 0x7f030005;

        public mipmap() {
            try {
                Class<?> inlineClazz = BreakPreverified.class;
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * String ids; static final ints, so any class using them keeps its own copy of each value.
     */
    public static final class string {
        public static final int net_err = 0x7f07028e;
        public static final int app_name = 0x7f070142;
        public static final int token_err = 0x7f070385;
        public static final int server_err = 0x7f070341;
        public static final int net_err_xd = 0x7f07028f;

        public string() {
            try {
                Class<?> inlineClazz = BreakPreverified.class;
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Style ids, inlined as constants into every class that uses them.
     */
    public static final class style {
        public static final int notificationTitle = 0x7f0b01a2;
        public static final int notificationText = 0x7f0b01a1;

        public style() {
            try {
                Class<?> inlineClazz = BreakPreverified.class;
            } catch (Throwable ignore) {
            }
        }
    }
}
