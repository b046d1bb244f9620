package com.brivazo.mgjpfbasesdk.cashierdesk;

/**
 * Answer to a shortcut pre-order: the pay order made and whether the bank needs an SMS code.
 */
public class PFPreShortcutPayInfo {
    public String outPayId;
    public boolean isFreeSmscode;
}
