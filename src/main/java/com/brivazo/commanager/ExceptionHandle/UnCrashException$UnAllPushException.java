/*
 * Recognises a VerifyError tied to either of two push package prefixes by substring tests on the
 * throwable's text; one instance sits in UnCrashManager's main list.
 */
package com.brivazo.commanager.ExceptionHandle;

import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;

class UnCrashException$UnAllPushException extends UnCrashException{
    UnCrashException$UnAllPushException() {
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    @Override
    boolean ifUnCrashException(Throwable throwable) {
        String msg = ExceptionTool.getStringFromExce(throwable);
        // The VerifyError name is required, and then either prefix is enough.
        return (!TextUtils.isEmpty(msg)
                && msg.contains("java.lang.VerifyError")
                && (msg.contains("com.xiaomi.push") || msg.contains("com.igexin.sdk")));
    }
}
