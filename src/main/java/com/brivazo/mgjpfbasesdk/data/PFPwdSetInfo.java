package com.brivazo.mgjpfbasesdk.data;

/**
 * Whether the user has set a pay password.
 */
public class PFPwdSetInfo {
    public boolean isSet;
}
