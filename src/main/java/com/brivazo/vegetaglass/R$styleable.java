package com.brivazo.vegetaglass;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Each offset constant is an index into the array declared above it, so reordering an array
 * requires changing its offsets to match.
 */
public final class R$styleable {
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
        public R$styleable() {
            try {
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }
