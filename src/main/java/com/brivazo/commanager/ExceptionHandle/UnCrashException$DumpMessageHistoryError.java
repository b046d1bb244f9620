/*
 * Recognises a NoSuchMethodError raised around dumpMessageHistory by testing substrings of the
 * throwable's text. UnCrashManager.init adds one instance to the main list, where
 * ifUnCrashException tries it among the other checkers.
 */
package com.brivazo.commanager.ExceptionHandle;

import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;

class UnCrashException$DumpMessageHistoryError extends UnCrashException{
    UnCrashException$DumpMessageHistoryError() {
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    @Override
    boolean ifUnCrashException(Throwable throwable) {
        String msg = ExceptionTool.getStringFromExce(throwable);
        // All three substrings must appear, so the error name alone never matches.
        return (!TextUtils.isEmpty(msg)
                && msg.contains("NoSuchMethodError")
                && msg.contains("android.app.ANRAppManager.dumpMessageHistory")
                && msg.contains("android.app.ActivityThread$ApplicationThread.dumpMessageHistory"));
    }
}
