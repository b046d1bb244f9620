package com.brivazo.mgjpfbasesdk.data;

/**
 * Answer to "send the find-password SMS"; note is the text shown to the user.
 */
public class PFFindPwdSendSmsResult {
    public String note;
}
