/*
 * Recognises a BinderProxy finalize() timeout whose text also shows a BinderProxy.destroy frame;
 * one instance sits in UnCrashManager's main list.
 */
package com.brivazo.commanager.ExceptionHandle;

import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;

class UnCrashException$UnCrashBinderProxyFinalize extends UnCrashException{
    UnCrashException$UnCrashBinderProxyFinalize() {
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    @Override
    boolean ifUnCrashException(Throwable throwable) {
        String msg = ExceptionTool.getStringFromExce(throwable);
        // Requires both substrings; a timeout whose text lacks the destroy frame falls through to
        // UnBinderProxyFinalize instead.
        return (!TextUtils.isEmpty(msg)
                && msg.contains("android.os.BinderProxy.finalize() timed out after")
                && msg.contains("android.os.BinderProxy.destroy"));
    }
}
