/*
 * Android implementation that fetches a parameter map from SystemParamsHelper for the SdkConfig
 * app name, then copies chosen entries into MState under mw- names. It also fills mw-dinfo from
 * PhoneInfoUtil using the SdkConfig context and registers a connectivity receiver. The map is
 * fetched once per instance and cached, while the receiver is static and is set up at most once
 * per process.
 */
package com.brivazo.mwpsdk.common.impl;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.ixronex.utils.SystemParamsHelper;
import com.brivazo.mwpsdk.common.SdkConfig;
import com.brivazo.mwpsdk.common.SystemParamFactory;
import com.brivazo.mwpsdk.mstate.MState;
import com.brivazo.mwpsdk.mstate.NetworkStateReceiver;
import com.brivazo.mwpsdk.util.PhoneInfoUtil;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SystemParamFactoryImpl extends SystemParamFactory {

    private static final Logger LOGGER = LoggerFactory.getLogger(SystemParamFactoryImpl.class);

    /**
     * Filled on the first getParams call; synchronization makes concurrent first calls share a
     * single fetch.
     */
    private Map<String, String> map;

    private static final String DID = "_did";
    private static final String FS = "_fs";

    private static final String S_WIDTH = "_swidth";
    private static final String DID2 = "_did2";
    private static final String M_INFO = "minfo";
    private static final String CPS_SOURCE = "_cpsSource";

    private static final String SDK_LEVEL = "_sdklevel";

    private  static NetworkStateReceiver netReceiver;

    private synchronized Map<String, String> getParams() {
        if (map == null) {
            map = SystemParamsHelper.getInstance(SdkConfig.instance().getAppName()).getParams();
        }
        return map;
    }

    @Override
    public void initDeviceId() {
        // Only this step catches exceptions; failures in the other steps propagate out of init and
        // skip the steps after them.
        try {
            String distinctId = getParams().get(DID);
            MState.getMStateDefault().putString("mw-did", distinctId);
        } catch (Exception e) {
            LOGGER.error("initDeviceId error", e);
        }
    }

    @Override
    public void initDeviceId2() {
        String distinctId2 = getParams().get(DID2);
        MState.getMStateDefault().putString("mw-did2", distinctId2);
    }

    @Override
    public void initFirstSource() {
        String fs = getParams().get(FS);
        MState.getMStateDefault().putString("mw-fs", fs);
    }

    @Override
    public void initDeviceInfo() {
        // The cast requires the configured context to be an Android Context; any other type throws
        // ClassCastException.
        Context context = (Context) SdkConfig.instance().getContext();
        MState.getMStateDefault().putString("mw-dinfo",
                PhoneInfoUtil.getDeviceInfo(context));
    }

    @Override
    public void initCPS() {
        String cps = getParams().get(CPS_SOURCE);
        MState.getMStateDefault().putString("mw-cpssource", cps);
    }

    @Override
    public void initNetworkState() {
        Context context = (Context) SdkConfig.instance().getContext();
        registerReceive(context);
    }

    private static void registerReceive(Context context){
        // The receiver is assigned before registering, so a failed registration, for example with
        // a null context, is logged once and never retried.
        if (netReceiver == null){
            netReceiver = new NetworkStateReceiver();
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                context.registerReceiver(netReceiver, filter);
            } catch (Throwable e) {
                LOGGER.error("registerReceive failed", e);
            }
        }
    }

}
