/*
 * Hands out key-value state stores by alias. The first request for an alias creates an MStateImpl
 * and initialises it with the SDK context; later requests return the cached store. AbsMState
 * combines the basic string store with typed getters for the SDK's common parameters.
 */
package com.brivazo.mwpsdk.mstate;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mwpsdk.common.SdkConfig;
import com.brivazo.mwpsdk.mstate.impl.MStateImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MState {

    /**
     * Alias used by getMStateDefault(), which is the store NetworkStateReceiver writes network
     * state into.
     */
    private static final String DEFAULT_NAME = "m_state_default";

    private static final Map<String, AbsMState> ALL_M_STATE_HANDLE = new ConcurrentHashMap<>();

    public MState() {
        // references the hotpatch class so this class is not pre-verified
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    /**
     * 根据aliase获取MState对象,如果不存在，会创建一个
     *
     * @param aliase
     *         区分不同的MState
     * @return aliase对应的MState
     */
    public static AbsMState getMState(String aliase) {
        // The store is initialised before it is put in the map, so the map only receives
        // initialised instances.
        if (!ALL_M_STATE_HANDLE.containsKey(aliase)) {
            AbsMState state = new MStateImpl(aliase);
            state.init(SdkConfig.instance().getContext());
            ALL_M_STATE_HANDLE.put(aliase, state);
        }
        return ALL_M_STATE_HANDLE.get(aliase);
    }

    public static AbsMState getMStateDefault() {
        return getMState(DEFAULT_NAME);
    }

    /**
     * Base for concrete stores; MStateImpl is the one getMState creates.
     */
    public static abstract class AbsMState implements IMState, IMStateExtra {
        public AbsMState() {
            // references the hotpatch class so this class is not pre-verified
            try {
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {}
        }
    }

    /**
     * 按key存取字符串值
     */
    public interface IMState {
        void init(Object ctx);

        void unInit();

        String getString(String key);

        void putString(String key, String value);

        Object removeValue(String key);
    }

    /**
     * Mstate的拓展，专注关注key,value
     */
    public interface IMStateExtra {
        String getUserAgent();

        String getAppkey();

        String getAppSecret();

        String getDeviceId();

        String getSid();

        String getTtid();

        String getTimeOffset();

        String getNetworkQuality();

        String getNetworkType();

        String getProtocolVersion();

        String getLanguage();
    }
}
