/*
 * Handles responses that report an invalid session. While under the retry limit kept on the
 * context, it counts a retry. If a login listener is registered and says the user is logged in, it
 * parks the pipeline context in the request pool, asks the listener on the main queue to refresh
 * the login, and returns without invoking the next valve. Otherwise the pipeline continues with
 * the current response.
 */
package com.brivazo.mwpsdk.valve;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mwpsdk.MWPContext;
import com.brivazo.mwpsdk.api.RemoteLogin;
import com.brivazo.mwpsdk.api.RemoteLogin.IRemoteLoginListener;
import com.brivazo.mwpsdk.domain.MWPResponse;
import com.brivazo.mwpsdk.login.RequestPool;
import com.brivazo.mwpsdk.pipeline.IRetryable;
import com.brivazo.mwpsdk.util.SupportCompat;
import com.brivazo.wtpipeline.PipelineContext;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 检查Session阀门，当后端返回illegal session，主动refresh登陆态<br></br>
 * <p/>
 */
public class ResponseSessionValve extends AbstractValve implements IRetryable {

    private final static Logger LOGGER = LoggerFactory.getLogger(ResponseSessionValve.class);

    public ResponseSessionValve() {
        // 引用hotpatch的BreakPreverified类
        try {
            Class<BreakPreverified> preverifyRef = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void invoke(@NotNull PipelineContext pipelineContext) {
        MWPContext mwpContext = (MWPContext)pipelineContext.getOuterContext();
        final MWPResponse mwpResponse = mwpContext.getResponse();
        if (mwpResponse.isSessionInvalid()) {
            // 限制重试次数
            if (mwpContext.getRetryEntity().isLimitedRetryTime()){
                pipelineContext.invokeNext();
                return;
            }

            // The retry is counted before the login check, so it is used up even when no refresh
            // happens and the pipeline just continues.
            mwpContext.getRetryEntity().addRetryTime();
            // 存在登录接口并且已登录时，将请求加入请求池并刷新登录态
            if (RemoteLogin.get() != null && RemoteLogin.getRemoteLoginListener() != null) {
                final IRemoteLoginListener remoteLoginListener = RemoteLogin.getRemoteLoginListener();
                if (remoteLoginListener.isLogin()) {
                    RequestPool.addToRequestPool(pipelineContext);
                    SupportCompat.dispatchMainQueue(new Runnable() {
                        @Override
                        public void run() {
                            remoteLoginListener.callSignRefresh();
                        }
                    });
                    // Nothing here resumes the pipeline; the context is left waiting in the
                    // request pool.
                    return;
                }
            }
        }
        pipelineContext.invokeNext();
    }

    @Override
    public ResponseSessionValve retryStartLabelIs(String retryStartLabel) {
        // The label is stored through the static RequestPool rather than on this valve, so every
        // instance shares it.
        RequestPool.setRetryStartLabel(retryStartLabel);
        return this;
    }
}
