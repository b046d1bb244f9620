// Stand-in for the UnionPay payment plugin's entry point (com.unionpay.UPPayAssistEx). No UnionPay
// plugin is installed on this machine: startPay answers PLUGIN_NOT_FOUND and starts nothing, so no
// order is ever paid through it.
package com.unionpay;

import android.app.Activity;

public class UPPayAssistEx {

    /** startPay's answer when the plugin took the trade. */
    public static final int PLUGIN_VALID = 0;
    /** startPay's answer when no plugin is installed. */
    public static final int PLUGIN_NOT_FOUND = -1;

    /**
     * Hands the trade number tn to the plugin in the given mode; the plugin's answer would come back
     * to activity's onActivityResult. Without a plugin: PLUGIN_NOT_FOUND.
     */
    public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
