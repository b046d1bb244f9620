package com.brivazo.vegetaglass;

import com.brivazo.hotpatch.BreakPreverified;

public final class R {
    public R() {
        // referencing a class from another dex keeps this class from being pre-verified, so it can be hot-patched
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public static final class attr {
            public static final int mgjToastStyle = 0x7f0100ac;

            /**
             * Referencing BreakPreverified keeps this class from being pre-verified, so it can be
             * hot-patched.
             */
            public attr() {
                try {
                    Class<BreakPreverified> c = BreakPreverified.class;
                } catch (Throwable e) {
                }
            }
        }

    public static final class dimen {
            public static final int activity_horizontal_margin = 0x7f080004;
            public static final int activity_vertical_margin = 0x7f080005;

            /**
             * Referencing a class from another dex keeps this class from being pre-verified, so
             * hot-patching works.
             */
            public dimen() {
                try {
                    Class<BreakPreverified> c = BreakPreverified.class;
                } catch (Throwable e) {
                }
            }
        }

    public static final class drawable {
            public static final int toast_bg = 0x7f020701;

            /**
             * Referencing BreakPreverified keeps this class from being pre-verified, so it can be
             * hot-patched.
             */
            public drawable() {
                try {
                    Class<BreakPreverified> c = BreakPreverified.class;
                } catch (Throwable e) {
                }
            }
        }

    public static final class string {
            public static final int action_settings = 0x7f07013f;
            public static final int app_name = 0x7f070142;
            public static final int hello_world = 0x7f070197;

            /**
             * Referencing a class from another dex here keeps this class from being pre-verified,
             * which allows it to be hot-patched.
             */
            public string() {
                try {
                    Class<BreakPreverified> c = BreakPreverified.class;
                } catch (Throwable e) {
                }
            }
        }

    public static final class style {
            public static final int MGJToastStyleDefault = 0x7f0b00c3;
            public static final int MGJToastThemeDefault = 0x7f0b00c4;

            /**
             * Referencing BreakPreverified blocks pre-verification, so this class can be hot-patched.
             */
            public style() {
                try {
                    Class<BreakPreverified> c = BreakPreverified.class;
                } catch (Throwable e) {
                }
            }
        }

    /**
     * Each offset constant is an index into the array declared above it, so reordering an array
     * requires changing its offsets to match.
     */
    public static final class styleable {
            /**
             * Attributes that can be used with a MGJToastStyle:
             * android:textColor and android:background.
             * @see #MGJToastStyle_android_background
             * @see #MGJToastStyle_android_textColor
             */
            public static final int[] MGJToastStyle = {
                0x01010098, 0x010100d4
            };
            /**
             * Offset of the android:background attribute in the {@link #MGJToastStyle} array.
             */
            public static final int MGJToastStyle_android_background = 1;
            /**
             * Offset of the android:textColor attribute in the {@link #MGJToastStyle} array.
             */
            public static final int MGJToastStyle_android_textColor = 0;
            /**
             * Attributes that can be used with a MGJToastTheme: mgjToastStyle.
             * @see #MGJToastTheme_mgjToastStyle
             */
            public static final int[] MGJToastTheme = {
                0x7f0100ac
            };
            /**
             * Offset of the mgjToastStyle attribute in the {@link #MGJToastTheme} array.
             */
            public static final int MGJToastTheme_mgjToastStyle = 0;

            /**
             * Referencing a class from another dex keeps this class from being pre-verified, so it can
             * be hot-patched.
             */
            public styleable() {
                try {
                    Class<BreakPreverified> c = BreakPreverified.class;
                } catch (Throwable e) {
                }
            }
        }
}
