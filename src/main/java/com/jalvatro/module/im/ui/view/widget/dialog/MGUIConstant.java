/*
 * Holds global UI values: mutable screen size fields, top-bar text defaults, dialog mode flags and
 * dialog constants.
 */
package com.jalvatro.module.im.ui.view.widget.dialog;

public final class MGUIConstant {

    /**
     * Public and non-final, so it reads 0 until some code assigns it.
     */
    public static int SCREEN_WIDTH = 0;

    public static int SCREEN_HEIGHT = 0;

    public static class TopBarConstant {

        public static int TOPBAR_DEFAULT_TEXT_SIZE = 16;

        public static int TOPBAR_DEFAULT_TEXT_COLOR = 0x424242;

    }


    public static class DialogConstant {

        public static final String TITLE_DEFAULT_TEXT = "温馨提示";

        public static class Mode {

            /**
             * The modes after INIT are distinct powers of two (1, 2, 4, 8, 16, 32), so they can be
             * OR-ed together and tested with &; INIT has no bit set.
             */
            public static final int INIT = 0;

            public static final int MESSAGE = 1;

            public static final int MUTILCHOICE = 1 << 1;

            public static final int SINGLECHOICE = 1 << 2;

            public static final int SPINNER = 1 << 3;

            public static final int SWITCH = 1 << 4;
            public static final int CUSTOM = 1 << 5;
        }


        public static final float GOID_PROPORTION = 0.88f;

    }

    /**
     * new String makes an instance distinct from the interned literal, so compare it with equals
     * rather than ==.
     */
    public static final String DEFAULT_OMISSION_STRING = new String("...");
}
