package com.brivazo.commanager.internal.hack;

/**
 * Handler of exceptions raised while the system's messages are handled, registered with
 * CrashHacker (MGJComInstallMgr.addExceptionHandler). No code in the app implements one.
 */
public interface MGJHDelegate$HSystemExceptionHandler {
}
