package com.brivazo.commanager.internal.hack;

/**
 * Decides whether a crash may be swallowed: given the throwable and its printed stack trace,
 * true means the app can go on.
 */
public interface CrashEcoHandler {
    boolean handle(Throwable e, String serialInfo);
}
