/*
 * Classifies a throwable, together with its serialized text, as handled when it matches one of
 * four crash patterns: a failed window add with a too-large transaction, a null pointer, an
 * out-of-bounds index or a bad number format.
 */
package com.jalvatro.init.crash.crashecohandle;

import com.brivazo.commanager.internal.hack.CrashEcoHandler;
import com.brivazo.hotpatch.BreakPreverified;

public class BrivazoCommonCrashHandler implements CrashEcoHandler {

    public BrivazoCommonCrashHandler(){
        // Hotpatch needs.
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    @Override
    public boolean handle(Throwable e, String serialInfo) {
        boolean result = false;
        // Each check matches the exception type itself, or any RuntimeException whose serialInfo
        // names that type, so a checked exception never matches; serialInfo must be non-null. For
        // example, an IllegalStateException mentioning NullPointerException returns true.
        boolean windowCrash = serialInfo.contains("Adding window failed") && serialInfo.contains("TransactionTooLargeException") && (e instanceof RuntimeException);
        boolean nullPointerException = (e instanceof NullPointerException) || ((e instanceof RuntimeException) && serialInfo.contains("NullPointerException"));
        boolean indexOutOfBound = (e instanceof IndexOutOfBoundsException) || ((e instanceof RuntimeException) && serialInfo.contains("IndexOutOfBoundsException"));
        boolean numberFormatException = (e instanceof NumberFormatException) || ((e instanceof RuntimeException) && serialInfo.contains("NumberFormatException"));
        result = windowCrash||nullPointerException||indexOutOfBound||numberFormatException;
        return result;
    }

}
