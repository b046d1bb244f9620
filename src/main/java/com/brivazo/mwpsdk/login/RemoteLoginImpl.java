/*
 * Reacts to login outcomes by updating session keys in the default MState and settling requests
 * held in RequestPool. On success it stores uid and sid and then replays the pooled requests;
 * every other outcome fails them.
 */
package com.brivazo.mwpsdk.login;

import com.brivazo.mwpsdk.api.RemoteLogin;
import com.brivazo.mwpsdk.mstate.MState;
import com.brivazo.mwpsdk.util.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RemoteLoginImpl implements RemoteLogin.IRemoteLogin {

    private static final Logger LOGGER = LoggerFactory.getLogger(RemoteLoginImpl.class);

    @Override
    public void onLoginSuccess(final RemoteLogin.LoginInfo loginInfo) {
        // Missing info or a blank uid or sid returns early, so pooled requests are neither retried
        // nor failed.
        if (loginInfo == null || !StringUtils.isNotBlank(loginInfo.uid) || !StringUtils.isNotBlank(loginInfo.sid)) {
            return;
        }
        LOGGER.debug("onLoginSuccess loginInfo=" + loginInfo.toString());
        MState.getMStateDefault().putString("mw-uid", loginInfo.uid);
        MState.getMStateDefault().putString("mw-sid", loginInfo.sid);
        RequestPool.retryAllRequest();
    }

    /**
     * onLoginCancel and onLoginFail behave alike: the pool is emptied and stored keys are left in
     * place.
     */
    @Override
    public void onLoginCancel() {
        LOGGER.debug("onLoginCancel");
        RequestPool.failAllRequest();
    }

    @Override
    public void onLoginFail() {
        LOGGER.debug("onLoginFail");
        RequestPool.failAllRequest();
    }

    @Override
    public void onLogout() {
        LOGGER.debug("onLogout");
        // Removes the same keys that onLoginSuccess writes.
        MState.getMStateDefault().removeValue("mw-uid");
        MState.getMStateDefault().removeValue("mw-sid");
        RequestPool.failAllRequest();
    }

}
