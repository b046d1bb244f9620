package com.brivazo.commanager.internal.hack;

/**
 * Interceptor of the activity thread's message handler, set through
 * MGJComInstallMgr.setHInterceptor. No code in the app implements one or calls into it.
 */
public interface MGJHDelegate$HInterceptor {
}
