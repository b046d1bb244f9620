package com.brivazo.mwpsdk.api;

import com.brivazo.mwpsdk.MWP;

/**
 * Short entry to the MWP SDK: a request builder on the default pipeline, and global headers.
 */
public class EasyRemote {

    private EasyRemote() {
    }

    /**
     * A new builder on the default pipeline.
     */
    public static IRemoteBuild getRemote() {
        return MWP.instance().getRemoteBuild(null);
    }

    /**
     * Adds a header sent with every later request; the key must start with "mw-".
     */
    public static void addCustomHeader(String key, String value) throws RemoteException {
        MWP.instance().addCustomHeader(key, value);
    }

    /**
     * What the SDK offers its user.
     */
    public interface IRemote {
        void init(RemoteConfiguration configuration);

        IRemoteBuild getRemoteBuild(String pipeName);

        void switchEnvMode(RemoteEnv mode);

        void switchNetStack(NetStack mode);

        void addBizDomain(String key, RemoteBizDomain bizDomain) throws RemoteException;

        void registerLoginInfo(String userId, String sessionId);

        void setCustomHost(String host);

        void setCustomUrl(String url);

        void addCustomHeader(String key, String value) throws RemoteException;

        RemoteEnv getEnv();
    }
}
