/*
 * String constants for preference file names, a user-name prefix and keys for message, contact,
 * audio and input settings. The class has no behaviour.
 */
package com.jalvatro.module.im.libs.sp;

public class IMSPConstant {
    /**
     * Ends with an underscore, so it is a prefix to be joined with another value.
     */
    public static final String SP_USER_NAME = "sp_im_user_";

    public static final String SP_NAME_MESSAGE = "message";

    public static final String SP_NAME_CONTACT = "contact";

    public static final String SP_KEY_MESSAGE_GUIDE = "sp_guide";
    public static final String SP_KEY_INPUT_STATE = "sp_inputsoft_show_status";
    public static final String SP_KEY_AUDIO_HEADER_MODE = "sp_audio_mode";
    public static final String SP_KEY_RIGHT_NOTIFY_CLICK = "sp_right_notify_click_status";

    public static final String SP_DATABASE_HAS_CONTACT_DATA = "sp_contact_data_state";
    public static final String KEY_WHITE_LIST_SENSITIVE = "NOT_IN_WHITE_LIST";

    public static final String KEY_CONTACT_NOTICE_PUSH = "v";
    public static final String KEY_CONTACT_NOTICE_COMMUNITY = "community";

}
