/*
 * Implements MState's store on top of a static MStateHandle shared by all instances, using the
 * alias passed to the constructor as the first-level key. The typed getters read fixed
 * MStateConstants keys and return null for any key that nothing has stored.
 */
package com.brivazo.mwpsdk.mstate.impl;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mwpsdk.mstate.MState;
import com.brivazo.mwpsdk.mstate.MStateConstants;

public class MStateImpl extends MState.AbsMState {

    /**
     * Static, so unInit() on any instance clears the stored values of all aliases.
     */
    protected static MStateHandle handle = new MStateHandle();// 所有文件共用一个handle存储数据

    /**
     * Alias from MState.getMState; it keeps this instance's keys apart from other aliases in the
     * shared handle.
     */
    private String filename;

    public MStateImpl(String filename) {
        // references the hotpatch class so this class is not pre-verified
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
        this.filename = filename;
    }

    @Override
    public void init(Object ctx) {
        handle.init(ctx);
    }

    @Override
    public void unInit() {
        if (handle != null) {
            handle.unInit();
        }
    }

    /***** interface MState *****/
    @Override
    public String getString(String key) {
        Object value = handle.getValue(filename, key);
        // MStateHandle.setValue only accepts String values, so the cast holds.
        return value != null ? (String)value : null;
    }

    @Override
    public void putString(String key, String value) {
        handle.setValue(filename, key, value);
    }

    @Override
    public Object removeValue(String key) {
        return handle.removeValue(filename, key);
    }

    /***** interface MStateExtra *****/
    @Override
    public String getUserAgent() {
        // Reads the unprefixed "User-Agent" key, not an mw- key.
        return getString(MStateConstants.KEY_UA);
    }

    @Override
    public String getAppkey() {
        return getString(MStateConstants.KEY_APPKEY);
    }

    @Override
    public String getAppSecret() {
        return getString(MStateConstants.KEY_SECRET);
    }

    @Override
    public String getDeviceId() {
        return getString(MStateConstants.KEY_DEVICEID);
    }

    @Override
    public String getSid() {
        return getString(MStateConstants.KEY_SID);
    }

    @Override
    public String getTtid() {
        return getString(MStateConstants.KEY_TTID);
    }

    @Override
    public String getTimeOffset() {
        return getString(MStateConstants.KEY_TIME_OFFSET);
    }

    @Override
    public String getNetworkQuality() {
        // NetworkStateReceiver fills this for the default alias only; other aliases return null
        // here unless written.
        return getString(MStateConstants.KEY_NET_QUALITY);
    }

    @Override
    public String getNetworkType() {
        return getString(MStateConstants.KEY_NET_TYPE);
    }

    @Override
    public String getProtocolVersion() {
        return getString(MStateConstants.KEY_PV);
    }

    @Override
    public String getLanguage() {
        return getString(MStateConstants.KEY_LANGUAGE);
    }
}
