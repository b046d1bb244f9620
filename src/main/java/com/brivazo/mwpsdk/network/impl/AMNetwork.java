/*
 * Sends SDK requests through one shared asynchronous executor and cancels them by tag. asyncCall
 * turns a NetRequest into an AMRequest, either a GET using only the URL or a form-encoded POST. It
 * enqueues that request with a DefaultAMCallback that fills the caller's MWPResponse, and returns
 * the integer id the executor issued; cancel takes that id back. The executor is a lazily created
 * static shared by every instance and configured from SdkConfig and MState at first use.
 */
package com.brivazo.mwpsdk.network.impl;

import android.content.Context;

import com.ixronex.net.AMExecutor;
import com.ixronex.net.AMExecutorConfig;
import com.ixronex.net.AMExecutorFactory;
import com.ixronex.net.AMMediaType;
import com.ixronex.net.AMRequest;
import com.ixronex.net.AMRequestBody;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mwpsdk.api.MethodEnum;
import com.brivazo.mwpsdk.common.SdkConfig;
import com.brivazo.mwpsdk.domain.MWPResponse;
import com.brivazo.mwpsdk.domain.NetWorkProperty;
import com.brivazo.mwpsdk.mstate.MState;
import com.brivazo.mwpsdk.network.HttpsTrustManager;
import com.brivazo.mwpsdk.network.INetWorkFactory;
import com.brivazo.mwpsdk.network.NetRequest;
import com.brivazo.mwpsdk.util.NetworkUtils;
import com.brivazo.mwpsdk.util.StringUtils;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AMNetwork implements INetWorkFactory.INetWork {
    private static final Logger LOGGER = LoggerFactory.getLogger(AMNetwork.class);

    private static AMExecutor amExecutor;

    public AMNetwork() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    /**
     * Synchronized so that concurrent first calls build only one executor. User agent, legacy mode
     * and context are read only on that first call, so later changes to them never reach the
     * executor.
     */
    protected static synchronized AMExecutor getAMExecutor() {
        if (amExecutor == null) {
            AMExecutorConfig config = new AMExecutorConfig();
            config.userAgent = MState.getMStateDefault().getUserAgent();
            config.legacyMode = SdkConfig.instance().isLegacyMode();
            amExecutor = AMExecutorFactory.createExecutor((Context) SdkConfig.instance().getContext(), config);
            if (SdkConfig.instance().getEnv().isDaily()) {
                HttpsTrustManager.allowAllSSL();
            }
        }
        return amExecutor;
    }

    @Override
    public Object asyncCall(@NotNull final NetRequest request, @NotNull MWPResponse response, INetWorkFactory.INetWorkCallback callback) {
        final NetWorkProperty property = request.getProperty();
        final MethodEnum methodEnum = property.getMethod();
        String url = request.getUrl();
        final Map<String, String> headers = request.getHeaders();
        final Map<String, String> param = request.getData();
        final AMExecutor amExecutor = getAMExecutor();
        // Read on every call, so it can differ from the legacy flag the executor was built with;
        // it decides useCronet below.
        final boolean isLegacyMode = SdkConfig.instance().isLegacyMode();
        AMRequest.Builder reqBuilder = new AMRequest.Builder();
        if (methodEnum == MethodEnum.GET) {
            LOGGER.debug("GET url={}", url);
            reqBuilder.get().url(url);
        } else if (methodEnum == MethodEnum.POST) {
            // Parameters are form-encoded as UTF-8; when the encoded string is blank, a null body
            // is passed to post. For GET the data map is not sent at all.
            String queryString = NetworkUtils.createQueryString(param, "utf-8");
            AMRequestBody body = null;
            if (StringUtils.isNotBlank(queryString)) {
                body = AMRequestBody.create(AMMediaType.parse("application/x-www-form-urlencoded; charset=UTF-8"), queryString);
            }
            LOGGER.debug("POST url={},param={}", url, queryString);
            reqBuilder.post(body).url(url);
        }

        // The same id tags the request and is returned, which is the form cancel expects back.
        int tag = amExecutor.generateRequestId();
        // One object serves as both response callback and request listener, so headers, status
        // code and body all land on the same MWPResponse.
        DefaultAMCallback amCallback = new DefaultAMCallback(response, callback);
        amExecutor.enqueueString(tag, reqBuilder.tag(tag)
                .shouldCache(false)
                .useCronet(!isLegacyMode)
                .priority(property.getPriority())
                .headers(headers)
                .build(), amCallback, amCallback, false);

        return tag;
    }

    @Override
    public boolean cancel(Object tag) {
        // The result only says that a cancel was issued for an Integer tag, not that a request was
        // still running; null and non-Integer tags return false.
        boolean result = false;
        if (tag == null) {
            LOGGER.debug("Cancel request error, the tag is null.");
        } else if (tag instanceof Integer) {
            LOGGER.debug("Cancel request , tag={}", tag);
            getAMExecutor().cancelRequest((int) tag);
            result = true;
        }
        return result;
    }
}
