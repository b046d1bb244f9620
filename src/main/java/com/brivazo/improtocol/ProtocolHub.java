/*
 * Registry that maps message definitions two ways: from a service and command id pair to its
 * Protocol for incoming packets, and from a bean class to its Protocol. A single shared instance
 * is created lazily. init must run before lookups, since the maps start empty and get or
 * findInRegedit return null until they are filled. init feeds each protocol group's array to
 * handleProtocol, which routes every entry by its mode into one or both maps. It throws a
 * RuntimeException on missing ids or classes or on a clashing response key, which stops
 * registration partway.
 */
package com.brivazo.improtocol;

import android.util.Log;

import com.brivazo.improtocol.protocol.BuddyProtocol;
import com.brivazo.improtocol.protocol.CinfoProtocol;
import com.brivazo.improtocol.protocol.GeneralProtocol;
import com.brivazo.improtocol.protocol.GroupProtocol;
import com.brivazo.improtocol.protocol.LoginProtocol;
import com.brivazo.improtocol.protocol.MessageProtocol;
import com.brivazo.improtocol.protocol.MonitorProtocol;
import com.brivazo.improtocol.protocol.SessionProtocol;
import com.brivazo.improtocol.support.IMSearchKey;

import java.util.concurrent.ConcurrentHashMap;

public class ProtocolHub {

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built hub to other
     * threads.
     */
    private static volatile ProtocolHub mInstance;
    /**
     * Keyed by IMSearchKey.build(sid, recCid) and filled only for modes that receive.
     */
    private ConcurrentHashMap<String, Protocol> regeditMap;
    /**
     * Keyed by bean class and holding both send and receive classes, so one Protocol usually
     * appears under two keys.
     */
    private ConcurrentHashMap<Class, Protocol> protocolMap;

    public static ProtocolHub getInstance() {
        if (mInstance == null) {
            synchronized (ProtocolHub.class) {
                if (mInstance == null) {
                    mInstance = new ProtocolHub();
                }
            }
        }
        return mInstance;
    }

    /**
     * Public, so callers can also build separate hubs whose maps are not shared with getInstance.
     */
    public ProtocolHub() {
        regeditMap = new ConcurrentHashMap<>();
        protocolMap = new ConcurrentHashMap<>();
    }

    /**
     * 初始化协议
     */
    public void init() {
        Log.d("ProtocolHub", "init ...start");

        handleProtocol(GeneralProtocol.values);

        handleProtocol(LoginProtocol.values);

        handleProtocol(MessageProtocol.values);

        handleProtocol(BuddyProtocol.values);

        // GeneralProtocol.values is handled a second time; the same objects are registered again
        // and equal their earlier entries, so no exception arises.
        handleProtocol(GeneralProtocol.values);

        handleProtocol(SessionProtocol.values);

        handleProtocol(CinfoProtocol.values);

        handleProtocol(MonitorProtocol.values);

        handleProtocol(GroupProtocol.values);

        Log.d("ProtocolHub", "init ... end...");
    }

    public void handleProtocol(Protocol[] values) {

        // A null or empty array registers nothing.
        if (values != null && values.length > 0) {

            for (Protocol protocol : values) {

                switch (protocol.getProtocolMode()) {
                    // NORMAL, NORMAL_REVERSE and STANDALON are all registered alike, with a
                    // response key plus both classes, so each needs sid, recCid and both classes
                    // set.
                    case NORMAL: //注册请求响应模式
                    {
                        injectResponseMap(protocol);
                        injectProtocolMap(protocol.getSendClazz(), protocol);
                        injectProtocolMap(protocol.getRecClazz(), protocol);
                    }
                    break;
                    case NORMAL_REVERSE: //注册请求响应模式
                    {
                        injectResponseMap(protocol);
                        injectProtocolMap(protocol.getSendClazz(), protocol);
                        injectProtocolMap(protocol.getRecClazz(), protocol);

                    }
                    break;
                    case STANDALON: //注册请求响应模式
                    {
                        injectResponseMap(protocol);
                        injectProtocolMap(protocol.getSendClazz(), protocol);
                        injectProtocolMap(protocol.getRecClazz(), protocol);

                    }
                    break;
                    // Receive-only entries get the response key and the receive class; sendClazz
                    // may stay null.
                    case JUST_RECEIVE: {
                        injectResponseMap(protocol);
                        injectProtocolMap(protocol.getRecClazz(), protocol);
                    }
                    break;
                    // Send-only entries get no response key, so findInRegedit never returns them.
                    case JUST_SEND: {
                        injectProtocolMap(protocol.getSendClazz(), protocol);
                    }
                    break;
                }
            }

        }
    }

    /**
     * Called for send and receive classes alike; a null class throws, naming the protocol in the
     * message.
     */
    private void injectProtocolMap(Class sendClazz, Protocol protocol) {
        if (sendClazz == null || protocol == null) {
            throw new RuntimeException("ProtocolHub init Error#injectProtocolMap,cause by sid/cid/getRecClazz,detail:" + protocol);
        }
        if (protocolMap.contains(sendClazz) && !protocolMap.get(sendClazz).equals(protocol)) {
            throw new RuntimeException("ProtocolHub init Error#injectProtocolMap,cause by inconclusive sid/cid/getRecClazz,detail:" + protocol);
        }
        // put replaces any entry already stored for this class.
        protocolMap.put(sendClazz, protocol);
    }

    private void injectResponseMap(Protocol protocol) {
        int sid = protocol.getSid();
        int recCid = protocol.getRecCid();
        // Rejects ids of 0 or below and a missing receive class before building the key.
        if (sid <= 0 || recCid <= 0 || protocol.getRecClazz() == null) {

            throw new RuntimeException("ProtocolHub init Error#injectResponseMap,cause by sid/cid/getRecClazz,detail:" + protocol);
        }
        String key = IMSearchKey.build(sid, recCid);
        // Another Protocol under the same key is accepted only if it is equal by sid, sendCid and
        // recCid. For example, if sid 2, recCid 4 is stored with sendCid 3, a new entry for the
        // same key with sendCid 0 throws.
        if (regeditMap.containsKey(key) && !regeditMap.get(key).equals(protocol)) {
            throw new RuntimeException("ProtocolHub init Error#injectResponseMap,cause by inconclusive sid/cid/getRecClazz,detail:" + protocol);
        }
        regeditMap.put(key, protocol);
    }

    /**
     * Returns null for a class never registered.
     */
    public Protocol get(Class bodyClass) {
        return protocolMap.get(bodyClass);
    }

    public Protocol findInRegedit(int sid, int cid) {
        // Uses the same positivity rule as registration, so a 0 id throws instead of returning
        // null, while other unknown pairs return null.
        if (sid <= 0 || cid <= 0) {
            throw new RuntimeException("ProtocolHub findInRegedit Error,cause by sid/cid <=0");
        }
        return regeditMap.get(IMSearchKey.build(sid, cid));
    }
}
