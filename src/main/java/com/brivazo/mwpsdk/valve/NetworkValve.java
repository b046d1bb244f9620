/*
 * Sends the prepared request over the network and resumes the pipeline when the reply arrives.
 * invoke builds the URL from the base URL, API name and version, adds query parameters according
 * to the HTTP method, starts an asynchronous call and registers a cancelable keyed by the call's
 * tag. NetworkCallback records the network end time and removes the cancelable. On a
 * default-priority global queue it then stores the response on the context and calls invokeNext;
 * on success it first copies the "mw-ret" header into the payload.
 */
package com.brivazo.mwpsdk.valve;

import com.brivazo.android.dispatchqueue.DispatchUtil;
import com.brivazo.android.dispatchqueue.Queue;
import com.brivazo.android.dispatchqueue.queue.GlobalQueuePriority;
import com.brivazo.mwpsdk.MWPContext;
import com.brivazo.mwpsdk.api.MethodEnum;
import com.brivazo.mwpsdk.api.RemoteBizDomain;
import com.brivazo.mwpsdk.common.SdkConfig;
import com.brivazo.mwpsdk.domain.MWPRequest;
import com.brivazo.mwpsdk.domain.MWPResponse;
import com.brivazo.mwpsdk.module.RuntimeModule;
import com.brivazo.mwpsdk.network.INetWorkFactory.INetWork;
import com.brivazo.mwpsdk.network.INetWorkFactory.INetWorkCallback;
import com.brivazo.mwpsdk.network.NetRequest;
import com.brivazo.mwpsdk.util.CommonUtil;
import com.brivazo.mwpsdk.util.NetworkUtils;
import com.brivazo.mwpsdk.util.StringUtils;
import com.brivazo.wtpipeline.Cancelable;
import com.brivazo.wtpipeline.PipelineContext;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetworkValve extends AbstractValve {
    private static final Logger LOGGER = LoggerFactory.getLogger(NetworkValve.class);


    @Override
    public void invoke(@NotNull PipelineContext context) {
        MWPContext outerContext = getOuterContext(context);
        MWPResponse response = outerContext.getResponse();


        MWPRequest request = outerContext.getRequest();
        String url = buildUrl(outerContext);
        Map<String, String> headers = request.getHeaders();
        // The biz domain's query map, if there is one, is merged into the URL query for both GET
        // and POST.
        RemoteBizDomain bizDomain = SdkConfig.instance().getBizDomain(outerContext.getBizDomainKey());

        Map<String, String> bizQuery = null;

        if (bizDomain != null) {
            bizQuery = bizDomain.getQuery();
        }

        String uid = headers.get("mw-uid");
        // rnd is the current time in base 36 followed by the uid header's hash in base 36; a time
        // of 1000 ms gives "rs", and a negative hash adds a part starting with "-". The uid comes
        // from the mw-uid header that RequestProtocolBuildValve sets.
        String random = Long.toString(System.currentTimeMillis(), 36);
        if (uid != null) {
            random += Long.toString(uid.hashCode(), 36);
        }
        Map<String, String> urlQueries = new HashMap<String, String>();
        // Blank data is left out entirely rather than sent as an empty parameter.
        if (StringUtils.isNotBlank(request.getData())) {
            urlQueries.put("data", request.getData());
        }

        // For GET, data, rnd and the biz query all go into the URL, and biz entries are added
        // last, so they override data or rnd with the same key. For POST only rnd and the biz
        // query go into the URL, while data stays in urlQueries handed to NetRequest. Other
        // methods get no extra URL parameters.
        if (MethodEnum.GET.equals(outerContext.getNetWorkProperty().getMethod())) {
            urlQueries.put("rnd", random);
            if (bizQuery != null) {
                urlQueries.putAll(bizQuery);
            }
            url = NetworkUtils.createUrl(url, urlQueries);
        } else if (MethodEnum.POST.equals(outerContext.getNetWorkProperty().getMethod())) {
            Map<String, String> postUrlQueries = new HashMap<String, String>();
            postUrlQueries.put("rnd", random);
            if (bizQuery != null) {
                postUrlQueries.putAll(bizQuery);
            }
            url = NetworkUtils.createUrl(url, postUrlQueries);
        }

        // 构造准备成网络请求的数据
        NetRequest netRequest = new NetRequest(url, headers, urlQueries, outerContext.getNetWorkProperty());
        INetWork netWork = RuntimeModule.provideNetwork().createNetWork();
        outerContext.getStatEvent().onNetStartTime();
        // Cancelling the pipeline later calls network.cancel with the tag returned by asyncCall.
        Object tag = netWork.asyncCall(netRequest, response, new NetworkCallback(context));
        Cancelable cancelable = new NetworkCancelable(tag, netWork);
        context.addCancelable(cancelable);

    }

    /**
     * Produces base, apiName and version joined by "/" with a trailing slash, so apiName "a.b" and
     * version "1.0" give "<base>/a.b/1.0/"; a null part is appended as the text "null".
     */
    protected String buildUrl(MWPContext context) {
        MWPRequest request = context.getRequest();
        String apiName = request.getApiName();
        String version = request.getVersion();

        StringBuilder url = new StringBuilder(context.getFullBaseUrl());
        url.append("/");
        url.append(apiName);
        url.append("/");
        url.append(version);
        url.append("/");

        return url.toString();
    }

    class NetworkCallback extends INetWorkCallback {
        PipelineContext pipelineContext;
        MWPContext outerContext;

        /**
         * Completion work is posted to this queue rather than run on the thread the network layer
         * calls back on.
         */
        private Queue queue;

        public NetworkCallback(PipelineContext pipelineContext) {
            this.pipelineContext = pipelineContext;
            this.outerContext = (MWPContext) pipelineContext.getOuterContext();
            this.queue = DispatchUtil.getGlobalQueue(GlobalQueuePriority.DEFAULT);
        }

        @Override
        public void onResponse(final MWPResponse response) {
            outerContext.getStatEvent().onNetEndTime();
            if (StringUtils.isNotBlank(getCallbackId())) {
                // A NetworkCancelable that holds only a tag can remove the registered one, because
                // equals and hashCode compare only the tag.
                pipelineContext.removeCancelable(new NetworkCancelable(getCallbackId()));
            }

            queue.async(new Runnable() {
                @Override
                public void run() {
                    // The header is parsed before the response is stored, so the next valve
                    // already sees the ret taken from the header.
                    parseRetFromHeader(response);
                    outerContext.setResponse(response);
                    pipelineContext.invokeNext();
                }
            });

        }

        @Override
        public void onFailure(final MWPResponse response) {
            outerContext.getStatEvent().onNetEndTime();
            if (StringUtils.isNotBlank(getCallbackId())) {
                pipelineContext.removeCancelable(new NetworkCancelable(getCallbackId()));
            }
            queue.async(new Runnable() {
                @Override
                public void run() {
                    outerContext.setResponse(response);
                    pipelineContext.invokeNext();
                }
            });
        }

    }

    /**
     * Wraps a network call tag; equality and hash use only the tag, and cancel does nothing when
     * no network was given.
     */
    class NetworkCancelable implements Cancelable {
        private Object tag;
        private INetWork network;

        public NetworkCancelable(Object tag, INetWork network) {
            this.tag = tag;
            this.network = network;
        }

        public NetworkCancelable(Object tag) {
            this.tag = tag;
        }

        @Override
        public void cancel() {
            if (network != null) {
                network.cancel(tag);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            NetworkCancelable that = (NetworkCancelable) o;

            return !(tag != null ? !tag.equals(that.tag) : that.tag != null);

        }

        @Override
        public int hashCode() {
            return tag != null ? tag.hashCode() : 0;
        }

    }

    /**
     * A blank or absent mw-ret header leaves the payload's existing ret unchanged.
     */
    final void parseRetFromHeader(MWPResponse response) {
        String mwRet = CommonUtil.getHeaderValue(response.getHeaders(), "mw-ret");
        if (StringUtils.isNotBlank(mwRet)) {
            response.getPayload().setRet(mwRet);
        }
    }
}
