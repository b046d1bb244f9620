/*
 * Checks a request before it is sent and installs a fresh, empty response on the context for later
 * valves to read and write. The checks run in order: request present, request legal, non-blank
 * full base URL, network property present. At the first failure the pipeline stops with a
 * build-request error and a reason message. Only a request that passes every check reaches the
 * next valve.
 */
package com.brivazo.mwpsdk.valve;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mwpsdk.MWPContext;
import com.brivazo.mwpsdk.domain.MWPRequest;
import com.brivazo.mwpsdk.domain.MWPResponse;
import com.brivazo.mwpsdk.domain.Payload;
import com.brivazo.mwpsdk.util.ErrorCode;
import com.brivazo.mwpsdk.util.StringUtils;
import com.brivazo.wtpipeline.PipelineContext;

import org.jetbrains.annotations.NotNull;

/**
 * 请求检查，检查请求的合法性，如name/version/baseUrl/networkProperty<br></br>
 * <p/>
 */
public class RequestValidateValve extends AbstractValve {

    public RequestValidateValve() {
        // 引用hotpatch的BreakPreverified类
        try {
            Class<BreakPreverified> preverifyRef = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void invoke(@NotNull PipelineContext pipelineContext) {
        MWPContext mwpContext = getOuterContext(pipelineContext);
        MWPRequest mwpRequest = mwpContext.getRequest();
        // The response is created before any check so that each error path below has an object to
        // record its error into.
        MWPResponse mwpResponse = new MWPResponse(null, null, new Payload());
        mwpContext.setResponse(mwpResponse);
        // 检查请求合法性
        if (mwpRequest == null) {
            mwpResponse.error(ErrorCode.FAIL_SDK_BUILD_REQUEST_ERROR, "Request is null.");
            pipelineContext.breakPipeline();
            return;
        }
        if (!mwpRequest.isLegalRequest()) {
            // For an illegal request, the API name and version are still copied into the payload
            // so the error response names the call that failed.
            mwpResponse.getPayload().setApi(mwpRequest.getApiName());
            mwpResponse.getPayload().setV(mwpRequest.getVersion());
            mwpResponse.error(ErrorCode.FAIL_SDK_BUILD_REQUEST_ERROR, "Request is not legal. Name or version is null.");
            pipelineContext.breakPipeline();
            return;
        }
        // 检查base url
        if (StringUtils.isBlank(mwpContext.getFullBaseUrl())) {
            mwpResponse.error(ErrorCode.FAIL_SDK_BUILD_REQUEST_ERROR, "Request baseUrl is invalid.");
            pipelineContext.breakPipeline();
            return;
        }

        if (mwpContext.getNetWorkProperty() == null) {
            mwpResponse.error(ErrorCode.FAIL_SDK_BUILD_REQUEST_ERROR, "Request netWorkProperty is invalid.");
            pipelineContext.breakPipeline();
            return;
        }

        if (mwpContext.getCallback() == null) {
            pipelineContext.invokeNext();
        } else {
            pipelineContext.invokeNext();
        }
    }
}
