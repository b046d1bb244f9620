/*
 * Serves as a singleton front end for the IM connection layer. init validates its parameters,
 * stores the login id, device id and server listener, initializes ProtocolHub, and starts six
 * manager singletons with the context in a fixed order. destory stops the same managers in a
 * different order and clears the listener and the init flag, so init can run again. The remaining
 * methods forward to the login, state and socket managers.
 */
package com.brivazo.imbase.conn;

import android.content.Context;
import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.imbase.conn.callback.IMRequestListener;
import com.brivazo.imbase.conn.exception.ConnInitException;
import com.brivazo.improtocol.ProtocolHub;
import com.brivazo.improtocol.base.IMRequest;
import com.brivazo.imutils.Logger;
import com.brivazo.imbase.conn.callback.IMServerMetaCallback;

public class IMConnApi
{

    private static final String LOG_TAG = "IMConnApi";
    /**
     * Created lazily by getInstance with double-checked locking. The public constructor can still
     * create separate instances, each with its own state.
     */
    private static IMConnApi mInstance = null;
    private Context mContext;
    private String mLoginId;
    private String deviceId;
    private IMRefreshServerListener serverListener;
    /**
     * Set by init and cleared by destory; while true, a second init throws.
     */
    private volatile boolean isInit;

    public static IMConnApi getInstance()
    {
        if(mInstance == null)
            synchronized(IMConnApi.class)
            {
                if(mInstance == null)
                    mInstance = new IMConnApi();
            }
        return mInstance;
    }

    public IMConnApi()
    {
        try
        {
            Class<BreakPreverified> c = BreakPreverified.class;
        }
        catch(Throwable e)
        {
        }
        isInit = false;
    }

    public void init(Context context, String loginId, String appkey, String deviceId, IMRefreshServerListener serverListener)
    {
        // A null context, an empty appkey, loginId or deviceId, or a null listener throws
        // ConnInitException before any state changes. The appkey is checked but not stored.
        if(context == null || TextUtils.isEmpty(appkey) || TextUtils.isEmpty(loginId) || TextUtils.isEmpty(deviceId) || serverListener == null)
            throw new ConnInitException("please check your params,cause by Illegal params!");
        if(isInit)
        {
            throw new ConnInitException("IMBase=Component already initialize!");
        } else
        {
            // The flag is set before the managers start. If one of them throws, isInit stays true
            // and later init calls fail until destory runs.
            isInit = true;
            mContext = context;
            this.deviceId = deviceId;
            this.serverListener = serverListener;
            mLoginId = loginId;
            Logger.d("IMConnApi", "IMConnApi base init.....start");
            // Protocols are registered before any manager starts.
            ProtocolHub.getInstance().init();
            IMStateHubManager.getInstance().onStart(context);
            IMSocketManager.getInstance().onStart(context);
            IMLoginManager.getInstance().onStart(context);
            IMReconnectManager.getInstance().onStart(context);
            IMHeartbeatManager.getInstance().onStart(context);
            IMNetManager.getInstance().onStart(context);
            Logger.d("IMConnApi", "IMConnApi base init.....end");
            return;
        }
    }

    public void destory()
    {
        Logger.d("IMConnApi", "IMConnApi base destory.....start");
        // destory does not clear mContext, mLoginId or deviceId, so their getters still return the
        // old values afterwards.
        IMSocketManager.getInstance().onDestory();
        IMReconnectManager.getInstance().onDestory();
        IMHeartbeatManager.getInstance().onDestory();
        IMLoginManager.getInstance().onDestory();
        IMNetManager.getInstance().onDestory();
        IMStateHubManager.getInstance().onDestory();
        Logger.d("IMConnApi", "IMConnApi base destory.....end");
        serverListener = null;
        isInit = false;
    }

    public void loginApi()
    {
        Logger.d("IMConnApi", "loginApi##\u767b\u5f55API");
        IMLoginManager.getInstance().login();
    }

    public com.brivazo.imbase.conn.entity.LoginUser getIMloginUser()
    {
        return IMLoginManager.getInstance().getmLoginUser();
    }

    public String getLoginUserId()
    {
        return mLoginId;
    }

    public boolean isLogining()
    {
        return IMStateHubManager.getInstance().isLogining();
    }

    public boolean isLoginOK()
    {
        return IMStateHubManager.getInstance().isLoginOn();
    }

    public boolean isKickout()
    {
        return IMStateHubManager.getInstance().isLoginOut();
    }

    public boolean isOnline()
    {
        // Reports the socket state, which is separate from the login state returned by isLoginOK.
        return IMSocketManager.getInstance().isOnline();
    }

    public boolean sendPacket(IMRequest request)
    {
        return IMSocketManager.getInstance().sendPacket(request);
    }

    public void sendPacket(IMRequestListener listener)
    {
        // A null listener or request is only logged and nothing is sent. Unlike the IMRequest
        // overload, this method returns no result.
        if(listener == null || listener.getImRequest() == null)
        {
            Logger.e("IMConnApi", "sendPacket Error,cause by listener Illegal");
        } else
        {
            IMSocketManager.getInstance().sendPacket(listener);
        }
    }

    public String getDeviceId()
    {
        return deviceId;
    }

    public Context getContext()
    {
        return mContext;
    }

    protected IMRefreshServerListener getServerListener()
    {
        // Returns null before init and after destory.
        return serverListener;
    }

    public static interface IMRefreshServerListener
    {

        public abstract void reqIMServer(IMServerMetaCallback imservermetacallback);
    }
}
