/*
 * Recognises a finalizer timeout whose text shows a wait inside ReferenceQueue.remove, using
 * substring tests on the throwable's text; one instance sits in UnCrashManager's main list.
 */
package com.brivazo.commanager.ExceptionHandle;

import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;

class UnCrashException$OtherFinalizeException extends UnCrashException{
    UnCrashException$OtherFinalizeException() {
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    @Override
    boolean ifUnCrashException(Throwable throwable) {
        String msg = ExceptionTool.getStringFromExce(throwable);
        // All four substrings must be present, including the literal "10 seconds", so the same
        // timeout reported with another duration returns false.
        return (!TextUtils.isEmpty(msg)
                && msg.contains("java.lang.ref.ReferenceQueue.remove")
                && msg.contains("java.lang.Object.wait")
                && msg.contains("java.util.concurrent.TimeoutException")
                && msg.contains("finalize() timed out after 10 seconds"));
    }
}
