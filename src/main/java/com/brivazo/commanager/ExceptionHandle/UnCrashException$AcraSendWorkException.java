/*
 * Matches a throwable whose text contains the SendWorker.run frame. UnCrashManager.init puts it
 * only in listWithUi, so only ifUnCrashExceptionWithUi consults it.
 */
package com.brivazo.commanager.ExceptionHandle;

import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;

class UnCrashException$AcraSendWorkException extends UnCrashException{
    UnCrashException$AcraSendWorkException() {
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    @Override
    boolean ifUnCrashException(Throwable throwable) {
        // Null or empty text returns false before any substring search.
        String msg = ExceptionTool.getStringFromExce(throwable);
        return (!TextUtils.isEmpty(msg) && msg.contains("org.acra.SendWorker.run"));
    }
}
