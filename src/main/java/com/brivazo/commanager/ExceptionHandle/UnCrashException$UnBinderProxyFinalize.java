/*
 * Recognises a BinderProxy finalize() timeout from the throwable's text; one instance sits in
 * UnCrashManager's main list.
 */
package com.brivazo.commanager.ExceptionHandle;

import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;

class UnCrashException$UnBinderProxyFinalize extends UnCrashException{
    UnCrashException$UnBinderProxyFinalize() {
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    @Override
    boolean ifUnCrashException(Throwable throwable) {
        String msg = ExceptionTool.getStringFromExce(throwable);
        // Unlike UnCrashBinderProxyFinalize, this needs the TimeoutException name rather than a
        // BinderProxy.destroy frame, so text of either shape is caught.
        return (!TextUtils.isEmpty(msg)
                && msg.contains("java.util.concurrent.TimeoutException")
                && msg.contains("android.os.BinderProxy.finalize() timed out after"));
    }
}
