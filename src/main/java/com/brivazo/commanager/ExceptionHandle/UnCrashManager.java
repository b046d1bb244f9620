/*
 * Keeps two static registries of crash-pattern checkers and answers whether a throwable matches
 * any of them. init fills both lists, and the two static query methods scan one list each,
 * returning true at the first match. Nothing is registered until init runs, so queries made before
 * it always return false.
 */
package com.brivazo.commanager.ExceptionHandle;

import com.brivazo.hotpatch.BreakPreverified;

import java.util.ArrayList;
import java.util.List;

public class UnCrashManager {
    static List<UnCrashException> list = new ArrayList<UnCrashException>();
    static List<UnCrashException> listWithUi = new ArrayList<UnCrashException>();

    public UnCrashManager() {
        // keeps the class from being pre-verified so it can be hot-patched
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    /**
     * Each call appends new instances, so calling it twice runs every check twice per query; the
     * answers stay the same. Only the SendWorker check goes into listWithUi.
     */
    public static void init(){
        list.add(new UnCrashException$UnCrashBinderProxyFinalize());
        list.add(new UnCrashException$OtherFinalizeException());
        list.add(new UnCrashException$DumpMessageHistoryError());
        list.add(new UnCrashException$UnGCWatchFinalize());
        list.add(new UnCrashException$UnAllPushException());
        list.add(new UnCrashException$UnConfigurationChanged());
        list.add(new UnCrashException$UnIMErrorException());
        list.add(new UnCrashException$UnAssertManagerFinalize());
        list.add(new UnCrashException$UnBinderProxyFinalize());

        listWithUi.add(new UnCrashException$AcraSendWorkException());
    }
    /**
     * Tries the nine main-list checkers in insertion order and stops at the first true; an empty
     * list returns false.
     */
    public static boolean ifUnCrashException(Throwable throwable){
        if (list != null && list.size() != 0){
            for (UnCrashException checker : list){
                if (checker.ifUnCrashException(throwable)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan over listWithUi, which init fills with the SendWorker check alone, so the result
     * depends only on that checker.
     */
    public static boolean ifUnCrashExceptionWithUi(Throwable throwable){
        if (listWithUi != null && listWithUi.size() != 0){
            for (UnCrashException checker : listWithUi){
                if (checker.ifUnCrashException(throwable)){
                    return true;
                }
            }
        }
        return false;
    }
}
