/*
 * Recognises a finalize() timeout on BinderInternal$GcWatcher from the throwable's text; one
 * instance sits in UnCrashManager's main list.
 */
package com.brivazo.commanager.ExceptionHandle;

import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;

class UnCrashException$UnGCWatchFinalize extends UnCrashException{
    UnCrashException$UnGCWatchFinalize() {
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    @Override
    boolean ifUnCrashException(Throwable throwable) {
        String msg = ExceptionTool.getStringFromExce(throwable);
        // The duration is matched literally as "10 seconds", so any other reported duration
        // returns false.
        return (!TextUtils.isEmpty(msg)
                && msg.contains("BinderInternal$GcWatcher.finalize")
                && msg.contains("timed out after 10 seconds"));
    }
}
