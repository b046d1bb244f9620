/*
 * Routes each inbound packet by its header. A reply whose sequence number, service and command
 * match a waiting request goes to that request's listener. Anything else is treated as a server
 * push and goes to the receivers registered for the packet's protocol. Two maps are kept in step:
 * receiver to protocols, used for unregistering, and protocol to receivers, used for delivery.
 * Bodies are decoded into the protocol's response class by reflection.
 */
package com.brivazo.imbase.conn;

import com.brivazo.imbase.conn.callback.IMPacketReceiver;
import com.brivazo.imbase.conn.callback.IMRequestListener;
import com.brivazo.imbase.monitor.IMMonitorApi;
import com.brivazo.improtocol.Protocol;
import com.brivazo.improtocol.ProtocolHub;
import com.brivazo.improtocol.base.IMHeader;
import com.brivazo.improtocol.base.IMResponse;
import com.brivazo.improtocol.codec.IMByteRecStream;
import com.brivazo.improtocol.support.IMSearchKey;
import com.brivazo.imutils.Logger;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Dispatches received packets to waiting request listeners or to registered packet receivers.
 */
public class IMPacketDispatchApi {

    private final String LOG_TAG = "IMPacketDispatch";

    private final ConcurrentHashMap<IMPacketReceiver, ArrayList<Protocol>> mReceivers = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<Protocol, ArrayList<IMPacketReceiver>> mProtocols = new ConcurrentHashMap<>();

    public IMPacketDispatchApi() {
    }

    private static IMPacketDispatchApi mInstance;

    /**
     * Creates the shared instance on first use; the second null check under the class lock stops
     * two threads that both saw null from each building one.
     */
    public static IMPacketDispatchApi getInstance() {
        if (mInstance == null) {
            synchronized (IMPacketDispatchApi.class) {
                if (mInstance == null) {
                    mInstance = new IMPacketDispatchApi();
                }
            }
        }
        return mInstance;
    }


    /**
     * Packet receive registry
     *
     * @param receiver  registrant
     * @param protocols registered protocols
     */
    public void registerReceiver(IMPacketReceiver receiver, ArrayList<Protocol> protocols) {
        // A null receiver, a null list or an empty list throws instead of registering nothing.
        if (receiver == null || protocols == null || protocols.size() <= 0) {
            throw new RuntimeException("IMProtocolApi registry Error,please check Params");
        }
        ArrayList<Protocol> receiverProtocols = mReceivers.get(receiver);
        if (receiverProtocols == null) {
            receiverProtocols = new ArrayList<>(1);
            mReceivers.put(receiver, receiverProtocols);
        }
        // Protocols are appended without a duplicate check, so registering the same receiver for a
        // protocol twice lists it twice in mProtocols and it gets each push twice;
        // unregisterReceiver removes every copy.
        receiverProtocols.addAll(protocols);

        for (int i = 0; i < protocols.size(); i++) {
            Protocol protocol = protocols.get(i);
            ArrayList<IMPacketReceiver> packetReceivers = mProtocols.get(protocol);
            if (packetReceivers == null) {
                packetReceivers = new ArrayList<>(1);
                mProtocols.put(protocol, packetReceivers);
            }
            packetReceivers.add(receiver);
        }

    }

    public void unregisterReceiver(IMPacketReceiver receiver) {
        ArrayList<Protocol> protocols = mReceivers.remove(receiver);
        if (protocols == null) {
            return;
        }
        for (int i = 0; i < protocols.size(); i++) {
            Protocol protocol = protocols.get(i);
            ArrayList<IMPacketReceiver> packetReceivers = mProtocols.get(protocol);
            if (packetReceivers == null) {
                continue;
            }
            for (int j = 0; j < packetReceivers.size(); j++) {
                IMPacketReceiver temp = packetReceivers.get(j);
                if (temp != null && temp == receiver) {
                    packetReceivers.remove(j);
                    // Steps back after a removal so the element shifted into slot j is checked
                    // too, e.g. removing A from [A, A, B] checks index 0 twice and leaves [B].
                    j--;
                }
            }

            // Drops the emptied list so triggerListener finds null and logs that no receiver
            // exists.
            if (packetReceivers.size() <= 0) {
                mProtocols.remove(protocol);
            }
        }
    }

    //==>RecProtocol==>Listener
    public void onRecvData(IMByteRecStream byteRecStream) {

        if ((null == byteRecStream) ||
                (byteRecStream.available() <= 0)) {
            Logger.e(LOG_TAG, "##MessageDispatchCenter##Error cause by  buffer is null");
            return;
        }

        // Decoding the header advances the stream, so the body decode below starts right after it.
        IMHeader _header = IMHeader.decode(byteRecStream);


        int reqSeqNO = _header.getSeqNO();
        int cid = _header.getCommandId();
        int sid = _header.getServiceId();

        // WaitingListMonitor.pop matches on this key, so a reply reaches only the request sent
        // with the same sequence number, service and command.
        String eventKey = IMSearchKey.build(reqSeqNO, sid, cid);
        Logger.d(LOG_TAG, "##MessageDispatchCenter## (seqNo,sid,cid)->(%d,%d,%d)", reqSeqNO, sid, cid);

        //******************receive packets**************************************

        Protocol regedit = ProtocolHub.getInstance().findInRegedit(sid, cid);
        // An unknown service and command pair throws rather than being dropped, so the exception
        // reaches the caller.
        if (regedit == null) {
            throw new RuntimeException("Not in Protocol regedit");
        }
        //******************request/receive**************************************************
        IMRequestListener requstListener = WaitingListMonitor.getInstance().pop(eventKey);

        IMMonitorApi.getInstance().saveRecPacketData(_header, requstListener, regedit);

        // A waiting listener means this packet is a reply; otherwise it counts as a server push,
        // which also refreshes the heartbeat before delivery.
        if (requstListener != null) {
            IMResponse response;
            try {
                // Builds the receive class through its no-argument constructor; a class that is
                // not an IMResponse, or a decode error, reports failure code 4 and returns without
                // onSuccess.
                response = (IMResponse) regedit.getRecClazz().newInstance();
                response.decode(byteRecStream);
            } catch (Exception e) {
                e.printStackTrace();
                requstListener.onFailure(4, "onRecvData##编解码错误");
                return;
            }
            requstListener.onSuccess(response);
        } else {
            //刷新心跳
            IMHeartbeatManager.getInstance().onRecHeartBeat();
            Logger.d(LOG_TAG, "##MessageDispatchCenter##onRecvData,server initiative push");
            triggerListener(regedit, byteRecStream);
        }
    }


    /**
     * Delivers a server-initiated push to the receivers registered for the protocol.
     */
    protected void triggerListener(Protocol protocol, IMByteRecStream byteRecStream) {
        if (byteRecStream == null || byteRecStream.available() <= 0) {
            Logger.e(LOG_TAG, "triggerListener key/packet is null or empty!");
            return;
        }
        ArrayList<IMPacketReceiver> packetReceivers = mProtocols.get(protocol);
        if (packetReceivers == null || packetReceivers.size() <= 0) {
            Logger.w(LOG_TAG, "Have no PacketReceiver,cause by Protocol:%s", protocol);
            return;
        }
        try {
            // One decoded packet object is shared by all receivers; if decoding fails none of them
            // is called.
            IMResponse dataPacket = (IMResponse) protocol.getRecClazz().newInstance();
            dataPacket.decode(byteRecStream);
            for (int i = 0; i < packetReceivers.size(); i++) {
                // Each receiver's exception is caught on its own so a failing receiver does not
                // stop the later ones.
                try {
                    packetReceivers.get(i).onObtain(protocol, dataPacket);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
