/*
 * Keeps a single socket link to the message server and turns its low-level events into login
 * events and monitor reports. connect asks Network for a handle, and the listener installed in
 * onStart routes the connect, close and read callbacks to onConnected, onDisconnected and
 * messageReceived. Those callbacks act only when their handle equals mMsgSocketHandler, which is
 * the state they share with connect, disconnectMsgServer and onDestory. sendPacket encodes a
 * request, parks NORMAL-mode requests in WaitingListMonitor and writes the bytes. onStart has to
 * install the listener before any connect, or the outcome of that connect is never handed to this
 * class.
 */
package com.brivazo.imbase.conn;

import android.content.Context;

import com.belvitix.users.analysis.CollectUserData;
import com.brivazo.imbase.conn.callback.IMRequestListener;
import com.brivazo.imbase.conn.event.LoginEvent;
import com.brivazo.imbase.monitor.IMMonitorApi;
import com.brivazo.improtocol.Protocol;
import com.brivazo.improtocol.ProtocolHub;
import com.brivazo.improtocol.ProtocolMode;
import com.brivazo.improtocol.base.IMRequest;
import com.brivazo.improtocol.codec.IMByteRecStream;
import com.brivazo.improtocol.support.IMSearchKey;
import com.brivazo.imutils.Logger;
import com.brivazo.io.Network;
import com.brivazo.io.SocketEventListener;
import com.brivazo.io.support.CloseReasonEnum;
import com.brivazo.io.support.SocketStatusEnum;

/**
 * 网络通信维护一条socket
 *
 * 连接，断开，读写，状态回调
 */
public class IMSocketManager extends IMBaseManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile IMSocketManager mInstance;

    final private String LOG_TAG = "SocketManager";
    /**
     * doconnect returns -1 when a connect fails at once, and every handle check in this class
     * treats -1 as "no link".
     */
    final private int INVALID_HANDLE = -1;

    /**
     * Stored by connect so the later callbacks can report the same address to the monitor through
     * onConnEnd.
     */
    private String currentIp;
    private int currentPort;

    public static IMSocketManager getInstance() {
        if (mInstance == null) {
            synchronized (IMSocketManager.class) {
                if (mInstance == null) {
                    mInstance = new IMSocketManager();
                }
            }
        }
        return mInstance;
    }

    // jni的sockethandler
    private int mMsgSocketHandler = INVALID_HANDLE;

    //最后一次发送消息的时间
    private long lastSendTime = 0;
    //最后一次接收消息的时间
    private long lastReceiveTime = 0;

    /**
     * Passed unchanged as the third argument to doconnect on every connect.
     */
    private final int isEncrypt = 0;

    /**
     * Each callback forwards to the matching method of this instance. Read errors are caught and
     * printed here, so an exception thrown while dispatching a packet does not propagate back into
     * Network's callback.
     */
    private void initNetwork() {
        Network.getInstance().initSetup(new SocketEventListener() {
            @Override
            public void onRead(int handle, byte[] data, int length) {
                try {
                    IMSocketManager.this.messageReceived(handle, data, length);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onClose(int handle, int error) {
                // The raw close code is converted to a CloseReasonEnum, which onDisconnected then
                // maps to a login event.
                CloseReasonEnum cre = CloseReasonEnum.valueOfJni(error);
                IMSocketManager.this.onDisconnected(handle, cre);
            }

            @Override
            public void onConnect(int handle) {
                IMSocketManager.this.onConnected(handle);
            }
        });
    }

    @Override
    protected void onStart(Context context) {
        super.onStart(context);
        // If installing the listener throws, it is tried exactly one more time. A second failure
        // is only printed, and start goes on.
        try {
            initNetwork();
        } catch (Exception e) {
            e.printStackTrace();
            {
                try {
                    initNetwork();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * After the listener is detached and the link closed, the handle and address are cleared, so
     * isOnline reports false and a later connect starts from no link.
     */
    @Override
    protected void onDestory() {
        // 先解绑监听
        Network.getInstance().initSetup(null);

        // 再销毁
        disconnectMsgServer();

        mMsgSocketHandler = INVALID_HANDLE;
        currentIp = null;
        currentPort = 0;
    }

    /**
     * 建立连接
     *
     * @param msgIp
     * @param msgPort
     */
    protected synchronized void connect(final String msgIp, final int msgPort) {
        Logger.e(LOG_TAG, "connect -> (%s:%d)", msgIp, msgPort);
        currentIp = msgIp;
        currentPort = msgPort;

        IMMonitorApi.getInstance().onConnStart(msgIp, msgPort);

        // A -1 result means the connect failed at once. Otherwise the outcome arrives later
        // through onConnect or onClose for this handle (synchronized with those, which the link's
        // thread may call before doconnect has returned the handle).
        mMsgSocketHandler = Network.getInstance().doconnect(msgIp, msgPort, isEncrypt);
        // An immediate failure raises the same CONN_MSG_SERVER_FAILED event that onDisconnected
        // raises for connect-fail or timeout closes, and the monitor gets result 1 with an
        // undefined reason.
        if (mMsgSocketHandler == INVALID_HANDLE) {
            CollectUserData.reportEvent(ctx, "android50003", "IM 服务器连接结-1");
            Logger.e(LOG_TAG, "connect --sockethandler is INVALID_HANDLE");
            IMStateHubManager.getInstance().triggerEvent(LoginEvent.CONN_MSG_SERVER_FAILED);
            IMMonitorApi.getInstance().onConnEnd(msgIp, msgPort, 1, CloseReasonEnum.SOCKET_ERROR_UNDEFINED);
        }
    }

    /**
     * 发送字节流
     *
     * @param llistener 数据实体
     */
    protected void sendPacket(final IMRequestListener llistener) {

        //check llistener实体有效性
        if (llistener == null || llistener.getImRequest() == null) {
            Logger.e(LOG_TAG, "sendPacket##llistener 不存在");
            return;
        }

        // check protocol是否存在
        Class reqCls = llistener.getImRequest().getClass();
        // The protocol is looked up by the request's runtime class. A class with no registered
        // protocol fails with code 7 before anything is encoded or written.
        Protocol primProtocol = ProtocolHub.getInstance().get(reqCls);
        if (primProtocol == null) {
            Logger.e(LOG_TAG, "Protocol do not exist,cause by listener:%s", llistener);
            llistener.onFailure(7, "Protocol do not exist");
            return;
        }
        // check socket状态
        if (mMsgSocketHandler == INVALID_HANDLE) {
            Logger.e(LOG_TAG, "#sendPacket#channel is close!mMsgSocketHandler:%d", mMsgSocketHandler);
            llistener.onFailure(1, "socket描述符为-1");
            return;
        }
        // Failure codes in this method: 1 for no handle or a negative write result, 3 for any
        // exception during encoding or writing.
        try {// 【1.2】 发送数据到socket
            byte[] data = IMCodec.encode(llistener).toByteArray();
            int length = data.length;
            // 【1.3】插入到待收池，等待回调 (before the write: the reply can come back before write returns)
            if (primProtocol.getProtocolMode().equals(ProtocolMode.NORMAL)) {
                Logger.d(LOG_TAG, "monitorRunable#push into waitinglist(seqNo:%d)", llistener.getSequenceNo());
                WaitingListMonitor.getInstance().add(primProtocol, llistener);
            }
            int ret = Network.getInstance().write(mMsgSocketHandler, data, length);
            if (ret < 0) {
                Logger.e(LOG_TAG, "#sendPacket#channel is close!");
                // Removes the waiting-list entry the add above may have made, keyed by sequence
                // number, sid and receive cid. The failed request is then reported only through
                // onFailure.
                WaitingListMonitor.getInstance().pop(IMSearchKey.build(llistener.getSequenceNo(), primProtocol.getSid(), primProtocol.getRecCid()));
                llistener.onFailure(1, "socket write数据返回不可用");
            } else {
                Logger.d(LOG_TAG, "monitorRunable# send success %s", reqCls);
                // Updated only on a successful write, so getLastSendTime returns 0 until the first
                // write succeeds.
                lastSendTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
            llistener.onFailure(3, "sendPacket#IMRequestListener##");
        }
    }

    /**
     * 发送字节流
     *
     * @param llistener 数据实体
     */
    protected boolean sendPacket(final IMRequest llistener) {
        // Unlike the listener overload, this one looks up no protocol, adds nothing to the waiting
        // list and expects no reply. It returns true exactly when write returns zero or more.
        boolean sendSuc = false;
        byte[] data = IMCodec.encode(llistener).toByteArray();
        int length = data.length;
        int ret = Network.getInstance().write(mMsgSocketHandler, data, length);
        if (ret < 0) {
            Logger.e(LOG_TAG, "#sendPacket#channel is close!");
        } else {
            sendSuc = true;
            lastSendTime = System.currentTimeMillis();
        }
        return sendSuc;
    }

    /**
     * connect之前使用，强制逻辑链接关闭
     */
    private void preConnectCheck() {
        // Does nothing when no handle is held. A CONNECTING link returns at once. A CONNECTED link
        // first raises CONN_MSG_SERVER_SUCCESS and then, after the break, also
        // CONN_MSG_SERVER_START. Every other status raises only START.
        if (mMsgSocketHandler != INVALID_HANDLE) {
            Logger.i(LOG_TAG, "#preConnectCheck# -> (sockethandler:%d)", mMsgSocketHandler);
            SocketStatusEnum jniStatus = getJniSocketStatus(mMsgSocketHandler);
            Logger.i(LOG_TAG, "preConnectCheck# 异常链接:%d 状态:%s", mMsgSocketHandler, jniStatus.name());
            switch (jniStatus) {
                //连接状态
                case NET_STATE_CONNECTING:
                    Logger.e(LOG_TAG, "#preConnectCheck# 底层链接正处于链接状态，直接返回");
                    return;
                case NET_STATE_CONNECTED:
                    Logger.e(LOG_TAG, "#preConnectCheck# 链接存活状态,不处理,重新登录");
                    IMStateHubManager.getInstance().triggerEvent(LoginEvent.CONN_MSG_SERVER_SUCCESS);
                    break;
                default:
                    break;
            }
            Logger.e(LOG_TAG, "#preConnectCheck 链接状态关闭，发起登录");
            IMStateHubManager.getInstance().triggerEvent(LoginEvent.CONN_MSG_SERVER_START);
        }
    }

    /**
     * 与服务器断开连接
     */
    protected void disconnectMsgServer() {
        Logger.e(LOG_TAG, "disconnectMsgServer# socketHandler:%d", mMsgSocketHandler);
        // Clearing the handle straight after close makes the later onClose for the old handle fail
        // the equality check in onDisconnected, which then only logs.
        if (mMsgSocketHandler != INVALID_HANDLE) {
            Network.getInstance().close(mMsgSocketHandler);
        } else {
            Logger.e(LOG_TAG, "disconnectMsgServer# 链接已经关闭，INVALID_HANDLE");
        }
        mMsgSocketHandler = INVALID_HANDLE;
    }

    /**
     * 返回当前socket是否是链接的
     *
     * @return true、false
     */
    protected boolean isOnline() {
        // True as soon as doconnect has returned a handle, even before onConnect arrives, so this
        // means "handle held" rather than "connected".
        return mMsgSocketHandler != INVALID_HANDLE;
    }

    /**
     * 返回当前链接状态
     *
     * @return SocketStatusEnum
     */
    protected SocketStatusEnum getCurrentSocketStatus() {
        // With no handle, -1 is passed to Network and its answer is mapped like any other status.
        return getJniSocketStatus(mMsgSocketHandler);
    }

    /**
     * 根据socket描述符获取链接状态
     *
     * @param socketHandler 描述符
     * @return 链接状态 {@link SocketStatusEnum}
     */
    private SocketStatusEnum getJniSocketStatus(int socketHandler) {
        // Network's integer status is mapped through SocketStatusEnum.valueOfJni, and the name is
        // logged on every query.
        SocketStatusEnum ssc = SocketStatusEnum.valueOfJni(Network.getInstance().getStatus(socketHandler));
        Logger.d(LOG_TAG, "getJniSocketStatus#getSocketConnect is:%s", ssc.name());
        return ssc;
    }

    /**
     * 已经连接到服务器
     *
     * @param pHandler jni底层连接描述符
     */
    final synchronized void onConnected(int pHandler) {
        Logger.d(LOG_TAG, "onConnected#  jni sockethandler:%d", pHandler);
        // Only the current, valid handle counts as the login link. The monitor receives result 0
        // with no close reason.
        if (pHandler == mMsgSocketHandler && mMsgSocketHandler != INVALID_HANDLE) {
            Logger.d(LOG_TAG, "onConnected# 成功链接上--消息服务器-->%d", mMsgSocketHandler);
            IMStateHubManager.getInstance().triggerEvent(LoginEvent.CONN_MSG_SERVER_SUCCESS);
            IMMonitorApi.getInstance().onConnEnd(currentIp,currentPort,0,null);
            return;
        } else {
            Logger.e(LOG_TAG, "onConnected# ERROR (异常链接,msg)--(%d,%d)", pHandler, mMsgSocketHandler);
            // Example: a connect arrives for handle 5 while the current handle is 7, so
            // handleException(5) closes link 5 if it is still connecting or connected.
            handleException(pHandler);
        }
    }

    /**
     * 断开了服务器
     *
     * @param pHandler  handler
     * @param closeEnum 断开原因
     */
    final synchronized void onDisconnected(int pHandler, CloseReasonEnum closeEnum) {
        Logger.e(LOG_TAG, "onDisconnected#handler:%d,reason:%s", pHandler, closeEnum.name());
        if (pHandler == mMsgSocketHandler && mMsgSocketHandler != INVALID_HANDLE) {
            // The handle is cleared before events fire, so isOnline is already false for any code
            // reacting to them.
            mMsgSocketHandler = INVALID_HANDLE;

            // Connect-fail and connect-timeout closes become CONN_MSG_SERVER_FAILED. Every other
            // reason becomes LOGIN_CONN_DISCONNECTED.
            switch (closeEnum) {
                case SOCKET_ERROR_CONN_FAIL:
                case SOCKET_ERROR_CONN_TIMEOUT: {
                    IMStateHubManager.getInstance().triggerEvent(LoginEvent.CONN_MSG_SERVER_FAILED);
                }
                break;
                default:
                    IMStateHubManager.getInstance().triggerEvent(LoginEvent.LOGIN_CONN_DISCONNECTED);
                    break;
            }

            IMMonitorApi.getInstance().onConnEnd(currentIp,currentPort,1,closeEnum);
            return;
        } else {
            Logger.e(LOG_TAG, "onDisconnected#[default] ERROR -->(pHandler:%d,msg:%d)", pHandler, mMsgSocketHandler);
        }
    }

    /**
     * 收到指令 [从jni层接收到指令]
     *
     * @param pHandlerFrom socket描述符
     * @param data         字节流
     * @param length       字节流长度
     */
    final void messageReceived(int pHandlerFrom, byte[] data, int length) {
        Logger.d(LOG_TAG, "messageReceived#收到消息:%d", pHandlerFrom);
        // Set before any check, so a read on a stale handle or with zero length still counts as
        // received.
        lastReceiveTime = System.currentTimeMillis();

        try {
            synchronized (IMSocketManager.class) {
                if (length > 0 && data != null && data.length > 0) {
                    if (pHandlerFrom == mMsgSocketHandler) {
                        // byte[] 数组copy
                        byte[] msgBuf = new byte[length];
                        // Only the first length bytes are kept. For example, a 4096-byte buffer
                        // with length 120 yields a 120-byte stream. A length larger than the
                        // buffer throws and is caught below.
                        System.arraycopy(data, 0, msgBuf, 0, length);
                        IMByteRecStream inStream = new IMByteRecStream(msgBuf);

                        IMPacketDispatchApi.getInstance().onRecvData(inStream);
                        return;
                    }
                }
                Logger.e(LOG_TAG, "messageReceived#收到消息异常");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 异常链接处理
     *
     * @param pHandlerFrom jni逻辑链接，描述符
     */
    private void handleException(int pHandlerFrom) {
        // Closes the stray link only while it is connecting or connected. Any other status is left
        // alone.
        try {
            Logger.e(LOG_TAG, "handleException# 关闭异常链接:%d", pHandlerFrom);
            SocketStatusEnum jniStatus = getJniSocketStatus(pHandlerFrom);

            Logger.e(LOG_TAG, "handleException# 异常链接:%d 状态:%s", pHandlerFrom, jniStatus.name());
            switch (jniStatus) {
                //连接状态
                case NET_STATE_CONNECTING:
                case NET_STATE_CONNECTED:
                    Network.getInstance().close(pHandlerFrom);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both timestamps are System.currentTimeMillis values and stay 0 until the first successful
     * send or the first read.
     */
    protected long getLastSendTime() {
        return lastSendTime;
    }

    protected long getLastReceiveTime() {
        return lastReceiveTime;
    }
}
