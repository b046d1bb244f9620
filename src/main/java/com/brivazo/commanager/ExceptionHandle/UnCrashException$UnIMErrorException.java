/*
 * Recognises a VerifyError or NoClassDefFoundError that involves the com.brivazo.im package, from
 * the throwable's text; one instance sits in UnCrashManager's main list.
 */
package com.brivazo.commanager.ExceptionHandle;

import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;

class UnCrashException$UnIMErrorException extends UnCrashException{
    UnCrashException$UnIMErrorException() {
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    @Override
    boolean ifUnCrashException(Throwable throwable) {
        String msg = ExceptionTool.getStringFromExce(throwable);
        // The package name is required, and then either error name is enough.
        return (!TextUtils.isEmpty(msg)
                && msg.contains("com.brivazo.im")
                && (msg.contains("java.lang.VerifyError")
                || msg.contains("java.lang.NoClassDefFoundError")));
    }
}
