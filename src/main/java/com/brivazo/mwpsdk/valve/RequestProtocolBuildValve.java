/*
 * Builds the protocol header map for a request from the device and session state, the SDK
 * configuration and the request's network settings, stores it on the request and continues the
 * pipeline. Headers are added in a fixed order in which later writes win: standard fields first,
 * then SDK-wide custom headers, then the biz domain's headers. A custom or biz header with the
 * same name therefore replaces a standard one.
 */
package com.brivazo.mwpsdk.valve;

import com.brivazo.mwpsdk.MWPContext;
import com.brivazo.mwpsdk.api.RemoteBizDomain;
import com.brivazo.mwpsdk.common.SdkConfig;
import com.brivazo.mwpsdk.mstate.MState;
import com.brivazo.mwpsdk.util.StringUtils;
import com.brivazo.wtpipeline.PipelineContext;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class RequestProtocolBuildValve extends AbstractValve {
    @Override
    public void invoke(@NotNull PipelineContext context) {
        MWPContext outerContext = (MWPContext) context.getOuterContext();
        outerContext.getStatEvent().onBuildParamStartTime();
        Map<String, String> protocolParams = buildProtocolParams(outerContext);
        // The request's headers are set to this new map, which NetworkValve later reads, for
        // example for mw-uid.
        outerContext.getRequest().setHeaders(protocolParams);
        context.invokeNext();
    }


    protected Map<String, String> buildProtocolParams(MWPContext mwpContext) {
        Map<String, String> headers = new HashMap<String, String>();

        putProtocol(headers, "mw-appkey", MState.getMStateDefault().getAppkey());
        putProtocol(headers, "mw-pv", MState.getMStateDefault().getProtocolVersion());
        putProtocol(headers, "mw-did", MState.getMStateDefault().getDeviceId());
        putProtocol(headers, "mw-ttid", MState.getMStateDefault().getTtid());
        putProtocol(headers, "mw-net", MState.getMStateDefault().getNetworkType());
        putProtocol(headers, "mw-nq", MState.getMStateDefault().getNetworkQuality());
        putProtocol(headers, "mw-sid", MState.getMStateDefault().getSid());
        putProtocol(headers, "mw-lang", MState.getMStateDefault().getLanguage());
        // mw-t is the SDK's corrected time turned into a string, and String.valueOf never yields a
        // blank string, so this header is always added.
        putProtocol(headers, "mw-t", String.valueOf(SdkConfig.instance().getCorrectionTime()));
        putProtocol(headers, "User-Agent", MState.getMStateDefault().getUserAgent());
        putProtocol(headers, "mw-did2", MState.getMStateDefault().getString("mw-did2"));
        putProtocol(headers, "mw-fs", MState.getMStateDefault().getString("mw-fs"));
        putProtocol(headers, "mw-dinfo", MState.getMStateDefault().getString("mw-dinfo"));
        putProtocol(headers, "mw-cpssource", MState.getMStateDefault().getString("mw-cpssource"));
        putProtocol(headers, "mw-uid", MState.getMStateDefault().getString("mw-uid"));
        // mw-debug is sent only when the network property's debug IP is not blank.
        putProtocol(headers, "mw-debug", mwpContext.getNetWorkProperty().getDebugIP());
        // With remote trace on, mw-trace is set to "trace", and a custom or biz header with the
        // same name can still override it.
        if (SdkConfig.instance().isRemoteTrace()) {
            putProtocol(headers, "mw-trace", "trace");
        }
        Map<String, String> customHeaders = SdkConfig.instance().getCustomHeader();
        if (customHeaders != null) {
            for (Map.Entry<String, String> entry : customHeaders.entrySet()) {
                putProtocol(headers, entry.getKey(), entry.getValue());
            }
        }

        String bizDomainKey = mwpContext.getBizDomainKey();
        // Biz headers apply only when the key is not blank and maps to a configured domain that
        // has a header map.
        if (StringUtils.isNotBlank(bizDomainKey)) {
            RemoteBizDomain remoteBizDomain = SdkConfig.instance().getBizDomains().get(bizDomainKey);
            if (remoteBizDomain != null) {
                Map<String, String> bizHeaders = remoteBizDomain.getHeaders();
                if (bizHeaders != null) {
                    for (Map.Entry<String, String> entry : bizHeaders.entrySet()) {
                        putProtocol(headers, entry.getKey(), entry.getValue());
                    }
                }
            }

        }
        return headers;
    }

    /**
     * Drops any entry whose key or value is blank, so an empty state field leaves that header out
     * instead of sending an empty value; a null map is ignored.
     */
    private void putProtocol(Map<String, String> headers, String key, String value) {
        if (headers != null && !StringUtils.isBlank(key) && !StringUtils.isBlank(value)) {
            headers.put(key, value);
        }
    }
}
