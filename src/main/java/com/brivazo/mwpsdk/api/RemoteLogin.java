package com.brivazo.mwpsdk.api;

/**
 * Login state shared with MWP: the app reports login changes through {@link #get()}, and MWP asks
 * the registered listener to refresh the session when the server says it is invalid.
 */
public class RemoteLogin {

    private static volatile IRemoteLogin sRemoteLogin;
    private static volatile IRemoteLoginListener sRemoteLoginListener;

    private RemoteLogin() {
    }

    public static IRemoteLogin get() {
        return sRemoteLogin;
    }

    public static void setRemoteLogin(IRemoteLogin remoteLogin) {
        sRemoteLogin = remoteLogin;
    }

    public static IRemoteLoginListener getRemoteLoginListener() {
        return sRemoteLoginListener;
    }

    public static void setRemoteLoginListener(IRemoteLoginListener listener) {
        sRemoteLoginListener = listener;
    }

    /**
     * Receives the app's login events.
     */
    public interface IRemoteLogin {
        void onLoginSuccess(LoginInfo loginInfo);

        void onLoginCancel();

        void onLoginFail();

        void onLogout();
    }

    /**
     * The app side: tells whether a user is logged in and refreshes the session sign.
     */
    public interface IRemoteLoginListener {
        boolean isLogin();

        void callSignRefresh();
    }

    public static class LoginInfo {
        public String uid;
        public String sid;

        public LoginInfo(String uid, String sid) {
            this.uid = uid;
            this.sid = sid;
        }

        @Override
        public String toString() {
            return "LoginInfo{uid='" + uid + "', sid='" + sid + "'}";
        }
    }
}
