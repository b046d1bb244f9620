/*
 * Turns two kinds of server push into event-bus notifications, and offers an on-demand request for
 * the same cinfo data. A single shared instance builds a packet receiver in its constructor.
 * onStart registers that receiver with the dispatcher for the cinfo push and P2P message
 * protocols. The receiver routes each packet by protocol to onReceiveCinfo or onReceiveP2P, and
 * each one copies the response fields into an entity, wraps it in a SysPushEvent and posts it on
 * IMMGEvent. reqCinfo sends a CINFOPacket request, maps the reply into the same CinfoEntity type
 * and passes it, or the error, to the caller's callback.
 */
package com.brivazo.imsdk.manager;

import android.content.Context;

import com.brivazo.imbase.conn.IMBaseManager;
import com.brivazo.imbase.conn.IMConnApi;
import com.brivazo.imbase.conn.IMPacketDispatchApi;
import com.brivazo.imbase.conn.callback.IMPacketReceiver;
import com.brivazo.imbase.conn.callback.IMRequestListener;
import com.brivazo.improtocol.Protocol;
import com.brivazo.improtocol.base.IMResponse;
import com.brivazo.improtocol.packet.cinfo.CINFOPacket;
import com.brivazo.improtocol.packet.cinfo.CINFOPushPacket;
import com.brivazo.improtocol.packet.message.P2PMsgPacket;
import com.brivazo.improtocol.protocol.CinfoProtocol;
import com.brivazo.improtocol.protocol.MessageProtocol;
import com.brivazo.imsdk.callback.IMValueCallback;
import com.brivazo.imsdk.data.entity.CinfoEntity;
import com.brivazo.imsdk.data.entity.P2PEntity;
import com.brivazo.imsdk.event.SysPushEvent;
import com.brivazo.imutils.Logger;
import com.brivazo.imutils.otto.IMMGEvent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class IMSysPushManager extends IMBaseManager {
    /**
     * Created once in the constructor, but it only receives packets after onStart has registered
     * it with the dispatcher.
     */
    private IMPacketReceiver  sysPushReceiver;
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile IMSysPushManager mInstance;
    private static final String TAG = "IMSysPushManager";

    private IMSysPushManager() {
        sysPushReceiver = new IMPacketReceiver() {
            @Override
            public void onObtain(Protocol protocol, IMResponse response) {
                // Any protocol other than these two is ignored silently; the branches mirror the
                // list registered in onStart.
                if (protocol.equals(CinfoProtocol.IMCinfoPush)) {
                    Logger.d(TAG, "##sysPushReceiver## receive cinfo");
                    onReceiveCinfo(response);
                } else if (protocol.equals(MessageProtocol.IMP2Pmsg)) {
                    Logger.d(TAG, "##sysPushReceiver## receive p2p");
                    onReceiveP2P(response);
                }
            }
        };
    }

    /**
     * The outer null check skips the lock once the instance exists; the inner check stops two
     * threads that both saw null from each building one.
     */
    public static IMSysPushManager getInstance() {
        if (mInstance == null) {
            synchronized (IMSysPushManager.class) {
                if (mInstance == null) {
                    mInstance = new IMSysPushManager();
                }
            }
        }
        return mInstance;
    }

    @Override
    protected void onStart(Context ctx) {
        super.onStart(ctx);
        // 注册系统推送接收器
        ArrayList<Protocol> pushProtocolList = new ArrayList<Protocol>();
        pushProtocolList.add(CinfoProtocol.IMCinfoPush);
        pushProtocolList.add(MessageProtocol.IMP2Pmsg);
        // This list decides which protocols reach the receiver, so adding a protocol here also
        // needs a matching branch in onObtain.
        IMPacketDispatchApi.getInstance().registerReceiver(sysPushReceiver,
                pushProtocolList);
    }

    /**
     * 收到cinfo推送信息
     *
     * @param imResponse
     */
    /*package*/final void onReceiveCinfo(IMResponse imResponse) {
        // The cast assumes an IMCinfoPush response is a CINFOPushPacket.Response; any other type
        // throws ClassCastException, which this method does not catch.
        CINFOPushPacket.Response response = (CINFOPushPacket.Response) imResponse;
        CinfoEntity cinfoEntity = new CinfoEntity();
        cinfoEntity.setPushCount(response.getCnt());
        cinfoEntity.setPushInfo(response.getPushInfo());

        //发送事件总线通知
        SysPushEvent event = new SysPushEvent(SysPushEvent.Event.RECV_CINFO_PUSH);
        event.setCinfoEntity(cinfoEntity);
        IMMGEvent.getInstance().post(event);
    }

    /**
     * 收到P2P推送信息
     *
     * @param imResponse
     */
    /*package*/final void onReceiveP2P(IMResponse imResponse) {
        try {
            // Only UnsupportedEncodingException is caught below, so a failing cast here still
            // propagates out of the handler.
            P2PMsgPacket.Response response = (P2PMsgPacket.Response) imResponse;
            P2PEntity p2pDATA = new P2PEntity();
            p2pDATA.setSessionId(response.getSessionId());
            p2pDATA.setFromId(response.getFromId());
            // Content arrives as bytes and is decoded as UTF-8; if decoding throws, the stack
            // trace is printed and no event is posted.
            p2pDATA.setMsgContent(new String(response.getMsgContent(), "utf-8"));

            //发送事件总线通知
            SysPushEvent event = new SysPushEvent(SysPushEvent.Event.RECV_P2P_PUSH);
            event.setP2PEntity(p2pDATA);
            IMMGEvent.getInstance().post(event);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestory() {
        super.onDestory();
    }

    /**
     * 获取系统cinfo消息
     * @param callback
     */
    public void reqCinfo(final IMValueCallback<CinfoEntity> callback){
        final CINFOPacket.Request imRequest = new CINFOPacket.Request();
        // The request goes into the listener's constructor, and sendPacket receives only the
        // listener, so both outcomes are mapped onto the caller's callback here.
        IMRequestListener<CINFOPacket.Response> imRequestListener = new IMRequestListener<CINFOPacket.Response>(imRequest) {
            @Override
            public void onSuccess(CINFOPacket.Response imResponse) {
                CinfoEntity cinfoEntity = new CinfoEntity();
                // The on-demand reply exposes getPushCount where the push uses getCnt; both feed
                // setPushCount, so consumers get the same entity shape either way.
                cinfoEntity.setPushCount(imResponse.getPushCount());
                cinfoEntity.setPushInfo(imResponse.getPushInfo());
                callback.onSuccess(cinfoEntity);
            }
            @Override
            public void onFailure(int i, String s) {
                // The error code and message are logged and then forwarded unchanged.
                Logger.e(TAG,"##reqCinfo##onFailure,errorCode:%d,msg:%s",i,s);
                callback.onFailure(i,s);
            }
        };
        IMConnApi.getInstance().sendPacket(imRequestListener);
    }

}
