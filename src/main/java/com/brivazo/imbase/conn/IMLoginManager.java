/*
 * Drives the IM login sequence by firing LoginEvent values through IMStateHubManager. login starts
 * it, reqIMServer obtains the server meta (token and user id), and loginMsgServer sends the login
 * packet. onLoginSuccess then maps the result code to a success or failure event. The fetched meta
 * is cached and reused until a meta failure, a result of 6, or onDestory clears it. A kick-out
 * receiver registered in onStart fires LOGIN_KICK_OUT when a kick-out names the current user.
 */
package com.brivazo.imbase.conn;

import android.content.Context;
import android.text.TextUtils;

import com.belvitix.users.analysis.CollectUserData;
import com.brivazo.imbase.conn.callback.IMPacketReceiver;
import com.brivazo.imbase.conn.callback.IMRequestListener;
import com.brivazo.imbase.conn.callback.IMServerMetaCallback;
import com.brivazo.imbase.conn.entity.IMServerMeta;
import com.brivazo.imbase.conn.entity.LoginUser;
import com.brivazo.imbase.conn.event.LoginEvent;
import com.brivazo.improtocol.Protocol;
import com.brivazo.improtocol.base.IMResponse;
import com.brivazo.improtocol.packet.login.IMKickoutPacket;
import com.brivazo.improtocol.packet.login.IMLoginPacket.IMLoginRequest;
import com.brivazo.improtocol.packet.login.IMLoginPacket.IMLoginResponse;
import com.brivazo.improtocol.protocol.LoginProtocol;
import com.brivazo.imutils.Logger;
import com.brivazo.imutils.SysInfoUtil;

import java.util.ArrayList;

/**
 *
 * IM登录功能相关的操作
 * Socket建立成功   ---》发送Login包---》返回，初始化，并触发事件
 */
public class IMLoginManager extends IMBaseManager {

    private static IMLoginManager mInstance ;
    private final String LOG_TAG = "IMLoginManager";
    /*和服务端的时间差*/
    private int serverTimeDifference;

    LoginUser mLoginUser;
    /**
     * Cached meta reused by reqIMServer. It is cleared on a meta failure, on result 6, and in
     * onDestory.
     */
    IMServerMeta mServerMeta;
    /**
     * Counts result-0 login responses since the last onStart or onDestory; isEverLogined reads it.
     */
    private volatile int mLoginTimes;

    public static IMLoginManager getInstance() {
        if(mInstance == null){
            synchronized (IMLoginManager.class){
                if(mInstance == null){
                    mInstance = new IMLoginManager();
                }
            }
        }
        return mInstance;
    }

    @Override
    protected void onStart(Context ctx) {
        super.onStart(ctx);
        try {
            // Any Throwable from loading the class is only logged, so startup continues.
            Class.forName("android.os.AsyncTask"); //预先加载AsyncTask类
            } catch (Throwable e) {
            Logger.e(LOG_TAG, "onStart# error load AsyncTask");
        }
        mLoginTimes = 0;
        ArrayList<Protocol> mList = new ArrayList<>(1);
        mList.add(LoginProtocol.IMKickout);
        // Only the kick-out protocol is registered, and onDestory unregisters the same receiver
        // object.
        IMPacketDispatchApi.getInstance().registerReceiver(LoginReceiver, mList);
    }

    @Override
    public void onDestory() {
        serverTimeDifference = 0;
        mLoginUser = null;
        mServerMeta = null;
        mLoginTimes = 0;
        IMPacketDispatchApi.getInstance().unregisterReceiver(LoginReceiver);
    }

    /**对踢出的数据包处理**/
    private IMPacketReceiver LoginReceiver = new IMPacketReceiver() {
        @Override
        public void onObtain(Protocol protocol, IMResponse response) {
            // The cast holds because IMKickout is the only protocol registered for this receiver.
            IMKickoutPacket.KickOutNotify kickOutNotify = (IMKickoutPacket.KickOutNotify) response;
            String kickUserid = kickOutNotify.getUser_id();
            String loginUserId = IMConnApi.getInstance().getLoginUserId();
            // An empty kick-out user id, or one that differs from the logged-in user, is logged
            // and ignored.
            if(TextUtils.isEmpty(kickUserid) || !kickUserid.equals(loginUserId)){
                Logger.e(LOG_TAG, "Error onObtain kickOffNotify,cause by userId Illegal");
            }else{
                doLoginKickout();
            }
        }
    };

    /**登录被服务端踢，直接走事件触发造成的踢线**/
    final void doLoginKickout() {
        Logger.w(LOG_TAG, "doLoginKickout##  kickout!!");
        /**触发需要的事件确定**/
        IMStateHubManager.getInstance().triggerEvent(LoginEvent.LOGIN_KICK_OUT);
    }
/**********************Login业务处理*************************************************************************************/


    protected void login() {
        Logger.d(LOG_TAG, "loginApi#开始获取ServerMeta信息");
        // Only fires the start event and does no network work itself.
        IMStateHubManager.getInstance().triggerEvent(LoginEvent.REQ_IMSERVER_METAINFO_START);
    }

    /**请求IMServer地址，提供其他登录参数**/
    protected void reqIMServer() {
        // A cached meta skips the request, and the success event fires synchronously.
        if(mServerMeta!=null){
            IMStateHubManager.getInstance().triggerEvent(LoginEvent.REQ_IMSERVER_METAINFO_SUCCESS);
        }else {
            /*获取服务器的相关配置*/
            Logger.d(LOG_TAG, "reqIMServer#mServerMeta is null,Start reqIMServer");
            IMConnApi.getInstance().getServerListener().reqIMServer(new IMServerMetaCallback() {
                @Override
                public void onObtain(final IMServerMeta mServerMeta) {
                    Logger.d(LOG_TAG, "login##获取IMServerMeta:%s", mServerMeta);
                    // The parameter shadows the field, so the field is written through
                    // IMLoginManager.this.
                    if (mServerMeta == null || !mServerMeta.check()) {
                        /*无法获取IMServerIP*/
                        Logger.e(LOG_TAG, "loginApi#imToken is null or params is null");
                        IMLoginManager.this.mServerMeta = null;
                        IMStateHubManager.getInstance().triggerEvent(LoginEvent.REQ_IMSERVER_METAINFO_FAILED);
                    } else {
                        IMLoginManager.this.mServerMeta = mServerMeta;
                        if(mLoginUser == null){
                            mLoginUser = new LoginUser();
                        }
                        // The meta's user id is copied into mLoginUser before the socket
                        // connection starts.
                        mLoginUser.setUserId(IMLoginManager.this.mServerMeta.userId);
                        Logger.d(LOG_TAG, "loginApi#start socekt conn");
                        IMStateHubManager.getInstance().triggerEvent(LoginEvent.REQ_IMSERVER_METAINFO_SUCCESS);
                    }
                }

                @Override
                public void onFailure(int errorCode, String reason) {
                    Logger.e(LOG_TAG, "login##onFailure,errorCode:%d,reason:%s", errorCode, reason);
                    // There is no shadowing parameter here, so this clears the cached field.
                    mServerMeta = null;
                    IMStateHubManager.getInstance().triggerEvent(LoginEvent.REQ_IMSERVER_METAINFO_FAILED);
                }
            });
        }
    }

    public void loginMsgServer(){
        // The meta must be present to build the request; without it, a meta failure event fires
        // instead.
        if(mServerMeta==null){
            IMStateHubManager.getInstance().triggerEvent(LoginEvent.REQ_IMSERVER_METAINFO_FAILED);
        }else {
            IMLoginRequest loginRequest = new IMLoginRequest();
            // The fixed values 8, 4 and 1 are sent as they are.
            loginRequest.setFromSite(8);
            loginRequest.setUserToken(mServerMeta.token);
            loginRequest.setDeviceId(IMConnApi.getInstance().getDeviceId());
            loginRequest.setClientType(4);
            loginRequest.setOnlineStatus(1);
            loginRequest.setUserId(mServerMeta.userId);
            loginRequest.setLangType(SysInfoUtil.getLoacalLanguage());

            IMRequestListener<IMLoginResponse> imRequestListener = new IMRequestListener<IMLoginResponse>(loginRequest) {
                @Override
                public void onSuccess(IMLoginResponse response) {
                    onLoginSuccess(response);
                }

                @Override
                public void onFailure(int errorCode, String desc) {
                    Logger.e(LOG_TAG, "loginMsgServer#onFaild!!!,errorCode:%d,reason:%s", errorCode, desc);
                    CollectUserData.reportEvent(ctx, "android50003", "IM登录失败 错误信息("+errorCode+","+desc+")");
                    IMStateHubManager.getInstance().triggerEvent(LoginEvent.LOGIN_REQUEST_FAILED);
                }
            };
            imRequestListener.setmTimeout(5000);
            // The result arrives only through the listener callbacks above.
            IMSocketManager.getInstance().sendPacket(imRequestListener);
        }
    }

    /**登录成功-----处理过程**/
    final void onLoginSuccess(IMLoginResponse loginResponse){
        Logger.i(LOG_TAG,"onLoginSuccess 登录数据包返回");
        int result = loginResponse.getResult();
        switch (result) {
            case 0:
                Logger.i(LOG_TAG, "onLoginSuccess 登录成功,开始加载数据");
                /*记录下本地时间与服务器端时间的差值*/
                serverTimeDifference = (int) ((System.currentTimeMillis() - loginResponse.getServerTime()));
                mLoginTimes ++;
                /*初始化登录用户信息*/
                if(mLoginUser==null){
                    mLoginUser = new LoginUser();
                }
                // The user id comes from IMConnApi, not from the response.
                mLoginUser.setUserId(IMConnApi.getInstance().getLoginUserId());
                mLoginUser.setName(loginResponse.getName());
                mLoginUser.setAvatar(loginResponse.getAvatarUrl());
                mLoginUser.setUserType(loginResponse.getUserType());
                IMStateHubManager.getInstance().triggerEvent(LoginEvent.LOGIN_SUCCESS);
                break;
            /*登陆Token失效*/
            case 6:
                Logger.e(LOG_TAG, "onLoginSuccess 登录Token失效");
                CollectUserData.reportEvent(ctx, "android50003", "IM登录失败 登录Token失效");
                // Clearing the meta makes the next reqIMServer fetch a new token instead of
                // reusing the rejected one.
                mServerMeta = null;
                IMStateHubManager.getInstance().triggerEvent(LoginEvent.LOGIN_AUTH_FAILED);
                break;
            default:
                CollectUserData.reportEvent(ctx, "android50003", "IM登录失败 服务器内部错误:"+result);
                Logger.e(LOG_TAG, "onLoginSuccess IM服务器内部错误: %d", result);
                IMStateHubManager.getInstance().triggerEvent(LoginEvent.LOGIN_INNER_FAILED);
                break;
        }
    }

/**********************Getter***值判断*****************************************************************************************/

    public boolean isEverLogined() {
        // True once at least one result-0 login has happened since the last onStart or onDestory.
        return mLoginTimes > 0;
    }
    public int getServerTimeDifference() {
        return serverTimeDifference;
    }



    public LoginUser getmLoginUser() {
        return mLoginUser;
    }

    public IMServerMeta getmServerMeta() {
        return mServerMeta;
    }
}
