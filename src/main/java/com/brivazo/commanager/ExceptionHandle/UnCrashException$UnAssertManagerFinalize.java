/*
 * Recognises an AssetManager finalize() timeout from the throwable's text; UnCrashManager.init
 * adds one instance to the main list.
 */
package com.brivazo.commanager.ExceptionHandle;

import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;

class UnCrashException$UnAssertManagerFinalize extends UnCrashException{
    UnCrashException$UnAssertManagerFinalize() {
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    @Override
    boolean ifUnCrashException(Throwable throwable) {
        String msg = ExceptionTool.getStringFromExce(throwable);
        // Needs an AssetManager frame, the finalize timeout line and the TimeoutException name
        // together; missing any one of them, or null or empty text, returns false.
        return (!TextUtils.isEmpty(msg)
                && msg.contains("at android.content.res.AssetManager")
                && msg.contains("android.content.res.AssetManager.finalize() timed out")
                && msg.contains("ava.util.concurrent.TimeoutException"));
    }
}
