/*
 * Starts the SDK core in a fixed order: logging, the global SdkConfig, the runtime module, system
 * parameters and then the login implementation, and finally logs the elapsed time. SdkConfig must
 * be filled before system parameters run, because SystemParamFactoryImpl reads the app name and
 * context from it.
 */
package com.brivazo.mwpsdk.common;

import com.brivazo.android.dispatchqueue.DispatchUtil;
import com.brivazo.android.dispatchqueue.queue.GlobalQueuePriority;
import com.brivazo.mwpsdk.api.RemoteConfiguration;
import com.brivazo.mwpsdk.api.RemoteLogin;
import com.brivazo.mwpsdk.domain.StatEvent;
import com.brivazo.mwpsdk.login.RemoteLoginImpl;
import com.brivazo.mwpsdk.module.RuntimeModule;
import com.brivazo.mwpsdk.util.LoggerFactoryCompat;

import org.slf4j.LoggerFactory;

public class SDKInitializer {
    /**
     * Static and synchronized, so concurrent calls run one after another, but each repeated call
     * runs every step again.
     */
    public static synchronized void initCore(RemoteConfiguration config) {
        long start = StatEvent.currentTimeMillis();
        initLogger(config.writeLogs);
        SdkConfig.instance().init(config);
        RuntimeModule.init();
        RuntimeModule.provideSystemParam().init();
        //LOGIN单独设置下
        RemoteLogin.setRemoteLogin(new RemoteLoginImpl());

        LoggerFactory.getLogger(SDKInitializer.class).debug("init time={} , configuration={}",
                StatEvent.currentTimeMillis() - start, config.toString());

    }

    /**
     * Runs on a background queue, so the tag and enable flag may not be applied yet when the debug
     * log at the end of initCore fires.
     */
    private static synchronized void initLogger(final boolean logFlag) {
        DispatchUtil.getGlobalQueue(GlobalQueuePriority.BACK_GROUND).async(new Runnable() {
            @Override
            public void run() {
                LoggerFactoryCompat.setLoggerTag("MWP_SDK");
                LoggerFactoryCompat.setLoggerEnable(logFlag);
            }
        });
    }

}
