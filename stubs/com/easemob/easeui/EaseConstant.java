// Stand-in for the Easemob UI kit (com.easemob.easeui.EaseConstant): the intent extra that tells
// a chat screen which kind of chat it shows.
package com.easemob.easeui;

public class EaseConstant {

    public static final String EXTRA_CHAT_TYPE = "chatType";

    public static final int CHATTYPE_SINGLE = 1;
}
