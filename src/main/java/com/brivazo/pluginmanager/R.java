package com.brivazo.pluginmanager;

public final class R {
    public static final class attr {
        public static final int mgjToastStyle = 2130772140;
    }
    
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131230724;
        public static final int activity_vertical_margin = 2131230725;
    }
    
    public static final class drawable {
        public static final int toast_bg = 2130839297;
    }
    
    public static final class string {
        public static final int action_settings = 2131165503;
        public static final int app_name = 2131165506;
        public static final int hello_world = 2131165591;
        public static final int net_err = 2131165838;
        public static final int net_err_xd = 2131165839;
        public static final int server_err = 2131166017;
        public static final int token_err = 2131166085;
        public static final int venus_test = 2131166102;
    }
    
    public static final class style {
        public static final int MGJToastStyleDefault = 2131427523;
        public static final int MGJToastThemeDefault = 2131427524;
    }
    
    public static final class styleable {
        public static final int[] MGJToastStyle = { 16842904, 16842964 };
        public static final int MGJToastStyle_android_background = 1;
        public static final int MGJToastStyle_android_textColor = 0;
        public static final int[] MGJToastTheme = { 2130772140 };
        public static final int MGJToastTheme_mgjToastStyle = 0;
    }
}
