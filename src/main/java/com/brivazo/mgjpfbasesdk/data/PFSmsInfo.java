package com.brivazo.mgjpfbasesdk.data;

/**
 * Answer to a shortcut-pay SMS request: the trade mark that the SMS code is later checked against.
 */
public class PFSmsInfo {
    public String tradeMark;
}
