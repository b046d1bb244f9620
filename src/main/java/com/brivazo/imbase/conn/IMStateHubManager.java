/*
 * Funnels login and connection events from the rest of the IM layer into one background
 * HandlerThread, so they are handled one at a time in arrival order. Callers post a LoginEvent
 * through triggerEvent, which encodes it as its ordinal. StateHandler decodes it, drives the next
 * step (server meta request, socket connect, message-server login) and records the outcome through
 * setCurrentState. setCurrentState stores and broadcasts the state, and on failures tears down
 * heartbeat and socket and starts a reconnect or a delayed network check. onStart must run before
 * any event is triggered; onDestory resets the state and quits the thread.
 */
package com.brivazo.imbase.conn;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.brivazo.imbase.conn.entity.IMServerMeta;
import com.brivazo.imbase.conn.event.LoginEvent;
import com.brivazo.imutils.Logger;
import com.brivazo.imutils.NetworkUtil;
import com.brivazo.imutils.otto.IMMGEvent;
import com.squareup.otto.Produce;

/**
 * 1.接收来自各方面的状态，然后做相应的处理，比如重连，心跳的情形
 * 2.添加handleThread来保证消息串行，无竞争
 */
public class IMStateHubManager extends IMBaseManager {
    private final String LOG_TAG = "IMConnHub";
    /**
     * Delay in milliseconds before a queued HANDLER_CHECK_NETWORK re-tests connectivity. It is
     * used both after a reconnect finds no network and after a NET_CHANGE with no network.
     */
    private final int TIME_DELAY_NETWORK_CHECK = 4000;
    private static volatile IMStateHubManager mInstance;
    private HandlerThread handlerThread;
    /**
     * Double-checked lazy singleton; the volatile field keeps another thread from seeing a partly
     * constructed instance.
     */
    public static IMStateHubManager getInstance() {
        if (mInstance == null) {
            synchronized (IMStateHubManager.class) {
                if (mInstance == null) {
                    mInstance = new IMStateHubManager();
                }
            }
        }
        return mInstance;
    }


    @Override
    protected void onStart(Context ctx) {
        super.onStart(ctx);
        // All state events are processed on this one thread's looper, so handleMessage never runs
        // concurrently with itself.
        handlerThread = new HandlerThread("appKey-loginState-HandlerThread");
        handlerThread.start();
        handler = new StateHandler(this, handlerThread.getLooper());
    }

    @Override
    protected void onDestory() {
        super.onDestory();
        // Resets the one-shot retry flag and the state to NONE so a later onStart begins fresh.
        // NONE also makes isLoginOut true, which suppresses LOGIN_CONN_DISCONNECTED handling.
        mIsMsgPriorIP = true;
        currentState = LoginEvent.NONE;
        stop();
    }

    /**
     * 关掉这个线程
     */
    private void stop() {
        if(handlerThread != null) {
            // quitSafely, available from API 18, still delivers messages that are already due and
            // drops only future ones. Older devices fall back to quit, which drops every pending
            // message.
            if(android.os.Build.VERSION.SDK_INT>= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                handlerThread.quitSafely();
            } else {
                handlerThread.quit();
            }
        } else {
            Logger.e(LOG_TAG, "##stop## handlerThread is null");
        }
    }

    /**
     * 为了保证事件不丢失，放入handler的消息队列中保证先进先出
     */
    protected void triggerEvent(LoginEvent event){
        // Requires onStart to have created handler. The event travels as its ordinal in what, and
        // StateHandler maps it back with LoginEvent.values(), so both sides depend on the enum's
        // declaration order.
        Message msg = handler.obtainMessage();
        msg.what = event.ordinal();
        handler.sendMessage(msg);
    }

    /**
     * If this object is registered on an Otto bus, Otto calls this producer to give a newly
     * registered LoginEvent subscriber the current state at once.
     */
    @Produce
    public LoginEvent postLoginEvent() {
        return this.currentState;
    }

    /**
     * 外部需要注意状态的该变值跟事件有关，并不是比如登录出错，状态会锁死
     */
    volatile LoginEvent currentState = LoginEvent.NONE;

    /**
     * 标示msg server连接失败后是否还可以再重连一次
     */
    volatile boolean mIsMsgPriorIP = true;

    /**
     * Every state change goes through here. The field is updated before the bus post, so a
     * subscriber reading currentState sees the new value. Any of the six failure states starts
     * doReconnect. NET_DISBALE does the same teardown but hands off to
     * IMReconnectManager.onNetDisable instead of logging in again.
     */
    final void setCurrentState(LoginEvent event) {
        Logger.d(LOG_TAG, "setCurrentState#event:%s", event);
        currentState = event;
        // 发送登录相关的事件
        Logger.d(LOG_TAG, "post#event:%s", event);
        IMMGEvent.getInstance().post(event);
        // 对于异常状态，统一做一次重试
        switch (event) {
            case REQ_IMSERVER_METAINFO_FAILED:
            case CONN_MSG_SERVER_FAILED:
            case LOGIN_INNER_FAILED:
            case LOGIN_REQUEST_FAILED:
            case LOGIN_CONN_DISCONNECTED:
            case LOGIN_AUTH_FAILED:
                doReconnect();
                break;
            case NET_DISBALE:
                IMHeartbeatManager.getInstance().onDestory();
                IMSocketManager.getInstance().disconnectMsgServer();
                IMReconnectManager.getInstance().onNetDisable();
                break;
            default:
                break;
        }
    }

    /**
     * Stops the heartbeat and drops the socket first, so a relogin starts from a disconnected
     * socket. With no network it queues HANDLER_CHECK_NETWORK after 4000 ms; if the network is
     * still down then, the handler reports NET_DISBALE.
     */
    private void doReconnect() {
        Logger.d(LOG_TAG, "doReconnect##触发重连");
        IMHeartbeatManager.getInstance().onDestory();
        IMSocketManager.getInstance().disconnectMsgServer();
        if (NetworkUtil.isNetWorkAvalible(ctx)) {
            IMReconnectManager.getInstance().relogin();
        } else {
            Logger.e(LOG_TAG, "#doReconnect#isNetWorkAvalible is false!");
            int what = LoginEvent.HANDLER_CHECK_NETWORK.ordinal();
            handler.sendEmptyMessageDelayed(what, TIME_DELAY_NETWORK_CHECK);
        }
    }

    /**
     * msg建立对应的连接
     */
    final synchronized void connMsg() {
        Logger.e(LOG_TAG, "connMsg##开始建立与Server的连接");
        IMServerMeta item = IMLoginManager.getInstance().getmServerMeta();
        // Without server meta from IMLoginManager there is nowhere to connect. The failure state
        // is set instead, and setCurrentState turns it into doReconnect.
        if (item == null) {
            setCurrentState(LoginEvent.REQ_IMSERVER_METAINFO_FAILED);
            return;
        } else {
            setCurrentState(LoginEvent.CONN_MSG_SERVER_START);
        }
        // Both the first attempt and the single retry from the CONN_MSG_SERVER_FAILED case use
        // priorIP and port from the current meta.
        String strIp = item.priorIP;
        int port = item.port;

        IMSocketManager.getInstance().connect(strIp, port);
    }

    StateHandler handler;
    /**
     * Runs on handlerThread's looper and reaches the manager's state and helpers through the
     * hubManager it is given.
     */
    public class StateHandler extends Handler {
        final IMStateHubManager hubManager;
        public StateHandler(IMStateHubManager hubManager, Looper looper) {
            super(looper);
            this.hubManager = hubManager;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Reverses triggerEvent's ordinal encoding; a what outside the enum's range would
            // throw ArrayIndexOutOfBoundsException.
            LoginEvent event = LoginEvent.values()[msg.what];
            Logger.d(LOG_TAG, "handleMessage## event:%s", event);
            switch (event) {
                // 登陆过程中的事件
                case REQ_IMSERVER_METAINFO_START:
                    // A new login starts only when the network is up, no attempt is running and
                    // none has succeeded. isLoginOn also counts an online socket, so a duplicate
                    // start request is logged and dropped.
                    if (!NetworkUtil.isNetWorkAvalible(hubManager.ctx)) {
                        hubManager.setCurrentState(LoginEvent.NET_DISBALE);
                    } else if (hubManager.isLogining() || hubManager.isLoginOn()) {
                        Logger.e(LOG_TAG, "currentStatus:isLogining or isLoginOn,do not support loginProcess!,event:%s", hubManager.currentState);
                        return;
                    } else {
                        hubManager.setCurrentState(LoginEvent.REQ_IMSERVER_METAINFO_START);
                        IMLoginManager.getInstance().reqIMServer();
                    }
                    break;
                case REQ_IMSERVER_METAINFO_SUCCESS:
                    hubManager.setCurrentState(event);
                    // Goes on to the socket connection by queuing the next event rather than
                    // calling connMsg directly, so events already waiting in the queue are handled
                    // first.
                    hubManager.triggerEvent(LoginEvent.CONN_MSG_SERVER_START);
                    break;
                case REQ_IMSERVER_METAINFO_FAILED:
                    hubManager.setCurrentState(event);
                    break;
                case CONN_MSG_SERVER_START:
                    // Drops any existing socket before connMsg opens a new one.
                    IMSocketManager.getInstance().disconnectMsgServer();
                    hubManager.connMsg();
                    break;
                case CONN_MSG_SERVER_SUCCESS:
                    // Timeouts of waiting requests are watched only while connected; the monitor
                    // is stopped again on LOGIN_CONN_DISCONNECTED.
                    WaitingListMonitor.getInstance().startMonitor();
                    hubManager.setCurrentState(LoginEvent.CONN_MSG_SERVER_SUCCESS);
                    IMLoginManager.getInstance().loginMsgServer();
                    break;
                case CONN_MSG_SERVER_FAILED:
                    // Allows one silent retry per round. The first failure clears the flag and
                    // connects again. The second restores it and publishes CONN_MSG_SERVER_FAILED,
                    // which setCurrentState turns into doReconnect. Example: fail (true to false,
                    // retry), then fail (false to true, reconnect).
                    if (hubManager.mIsMsgPriorIP) {
                        hubManager.mIsMsgPriorIP = false;
                        hubManager.connMsg();
                    } else {
                        // 两遍都失败，那么重新走一遍流程
                        hubManager.mIsMsgPriorIP = true;
                        hubManager.setCurrentState(LoginEvent.CONN_MSG_SERVER_FAILED);
                    }
                    break;
                // Login failures are only recorded here; setCurrentState starts the reconnect for
                // each of them.
                case LOGIN_AUTH_FAILED:
                    hubManager.setCurrentState(LoginEvent.LOGIN_AUTH_FAILED);
                    break;
                case LOGIN_REQUEST_FAILED:
                    hubManager.setCurrentState(LoginEvent.LOGIN_REQUEST_FAILED);
                    break;
                case LOGIN_INNER_FAILED:
                    hubManager.setCurrentState(LoginEvent.LOGIN_INNER_FAILED);
                    break;
                case LOGIN_CONN_DISCONNECTED:
                    // 连接断开时停止超时监听
                    WaitingListMonitor.getInstance().stopMonitor();
                    // 已被踢或已退出则不再通知
                    if (hubManager.isLoginOut()) {
                        Logger.w(LOG_TAG, "onLoginEvent:%s#isKickout do not postEvent!", event);
                        return;
                    }
                    hubManager.setCurrentState(LoginEvent.LOGIN_CONN_DISCONNECTED);
                    break;

                /**
                 * 连接建立成功之后
                 */
                case LOGIN_SUCCESS:
                    // The heartbeat and reconnect managers are switched to their logged-in mode
                    // before the success state is published.
                    IMHeartbeatManager.getInstance().onLoginOn();
                    IMReconnectManager.getInstance().onLoginOn();
                    hubManager.setCurrentState(LoginEvent.LOGIN_SUCCESS);
                    break;

                /**
                 * 被踢或者主动退出
                 */
                case LOGIN_KICK_OUT:
                    // Kick-out and logout tear down the heartbeat, reconnect and socket managers.
                    // The resulting state makes isLoginOut true, so later disconnect events are
                    // ignored.
                    IMHeartbeatManager.getInstance().onDestory();
                    IMReconnectManager.getInstance().onDestory();
                    IMSocketManager.getInstance().onDestory();
                    hubManager.setCurrentState(LoginEvent.LOGIN_KICK_OUT);
                    break;
                case LOGIN_OUT:
                    IMHeartbeatManager.getInstance().onDestory();
                    IMReconnectManager.getInstance().onDestory();
                    IMSocketManager.getInstance().onDestory();
                    hubManager.setCurrentState(LoginEvent.LOGIN_OUT);
                    break;
                case NET_CHANGE:


                    // Without network, the check is repeated after the 4000 ms delay instead of
                    // starting a login. With network, login starts from the meta request, which
                    // itself skips if a login is running or done.
                    if (!NetworkUtil.isNetWorkAvalible(hubManager.ctx)) {
                        Logger.e(LOG_TAG, "#NET_CHANGE#isNetWorkAvalible is false!");
                        int what = LoginEvent.HANDLER_CHECK_NETWORK.ordinal();
                        handler.sendEmptyMessageDelayed(what, TIME_DELAY_NETWORK_CHECK);
                        return;
                    }
                    hubManager.triggerEvent(LoginEvent.REQ_IMSERVER_METAINFO_START);
                    break;
                case HANDLER_CHECK_NETWORK:
                    // This second check is the last: if the network is still down it publishes
                    // NET_DISBALE rather than queuing another check, so this path does not loop.
                    if (!NetworkUtil.isNetWorkAvalible(hubManager.ctx)) {
                        Logger.e(LOG_TAG, "handleMessage#网络依旧不可用,通知上层");
                        hubManager.setCurrentState(LoginEvent.NET_DISBALE);
                        return;
                    }
                    hubManager.triggerEvent(LoginEvent.REQ_IMSERVER_METAINFO_START);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 是否是被踢/退出
     * @return 是否已退出
     */
    protected boolean isLoginOut() {
        // NONE counts as logged out, so the state right after construction or onDestory is treated
        // the same as a logout.
        return currentState == LoginEvent.LOGIN_KICK_OUT || currentState == LoginEvent.LOGIN_OUT || currentState == LoginEvent.NONE;
    }

    /**
     * 是否是登陆状态
     */
    protected boolean isLoginOn() {
        // True if either the recorded state or the socket says online, so it can be true while
        // currentState still shows an in-progress event.
        return currentState == LoginEvent.LOGIN_SUCCESS || IMSocketManager.getInstance().isOnline();
    }

    /**
     * 是否正在连接
     */
    protected boolean isLogining() {
        // Covers every step from requesting server meta through an established socket.
        // LOGIN_SUCCESS and the failure states are excluded, so a new REQ_IMSERVER_METAINFO_START
        // is accepted after a failure.
        return currentState == LoginEvent.CONN_MSG_SERVER_START ||
                currentState == LoginEvent.LOGIN_MSG_SERVER_START ||
                currentState == LoginEvent.CONN_MSG_SERVER_SUCCESS ||
                currentState == LoginEvent.REQ_IMSERVER_METAINFO_START || currentState == LoginEvent.REQ_IMSERVER_METAINFO_SUCCESS;
    }

    /**
     * 是否登陆失败
     */
    protected boolean isLoginFailed() {
        // Lists the same failures that setCurrentState reconnects on, except
        // LOGIN_CONN_DISCONNECTED.
        return currentState == LoginEvent.CONN_MSG_SERVER_FAILED || currentState == LoginEvent.LOGIN_AUTH_FAILED || currentState == LoginEvent.LOGIN_INNER_FAILED || currentState == LoginEvent.LOGIN_REQUEST_FAILED || currentState == LoginEvent.REQ_IMSERVER_METAINFO_FAILED;
    }
}
