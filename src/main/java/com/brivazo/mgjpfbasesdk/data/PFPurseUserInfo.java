package com.brivazo.mgjpfbasesdk.data;

/**
 * The purse user's member info; phone is the (masked) bound phone number.
 */
public class PFPurseUserInfo {
    public String phone;
}
