package com.example.dongye.mgconfigcenter;

import com.brivazo.hotpatch.BreakPreverified;

public final class R {

    public R(){
        // reference to the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public static final class attr {
        public attr(){
            // reference to the hotpatch marker class
            try {
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {}
        }

        /**
         * MGJToastTheme in R$styleable holds this same id, so both must change together.
         */
        public static final int mgjToastStyle = 0x7f0100ac;
    }

    public static final class drawable {
        public drawable(){
            // reference to the hotpatch marker class
            try {
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {}
        }

        /**
         * This value must match the packaged resource table, or lookups reach a different resource.
         */
        public static final int toast_bg = 0x7f020701;
    }

    public static final class mipmap {
        public mipmap(){
            // reference to the hotpatch marker class
            try {
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {}
        }

        /**
         * This value must match the packaged resource table, or lookups reach a different resource.
         */
        public static final int ic_launcher = 0x7f030003;
    }

    public static final class string {
        public string(){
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

    public static final class style {
        public style(){
            // reference to the hotpatch marker class
            try {
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {}
        }

        /**
         * Both ids must match the packaged resource table, or the toast gets another style.
         */
        public static final int MGJToastStyleDefault = 0x7f0b00c3;
        public static final int MGJToastThemeDefault = 0x7f0b00c4;
    }

    public static final class styleable {
        public styleable(){
            // reference to the hotpatch marker class
            try {
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {}
        }

        public static final int[] MGJToastStyle = new int[] { 0x1010098, 0x10100d4 };
        /**
         * These are indexes into MGJToastStyle, in array order: textColor is element 0 and background
         * is element 1.
         */
        public static final int MGJToastStyle_android_background = 1;
        public static final int MGJToastStyle_android_textColor = 0;
        public static final int[] MGJToastTheme = new int[] { 0x7f0100ac };
        /**
         * This is index 0 of MGJToastTheme, the single attribute in that array.
         */
        public static final int MGJToastTheme_mgjToastStyle = 0;
    }
}
