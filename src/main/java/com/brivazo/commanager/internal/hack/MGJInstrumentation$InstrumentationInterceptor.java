package com.brivazo.commanager.internal.hack;

/**
 * Interceptor of the plugin instrumentation, set through MGJComInstallMgr.setPluginInterceptor.
 * No code in the app implements one or calls into it.
 */
public interface MGJInstrumentation$InstrumentationInterceptor {
}
