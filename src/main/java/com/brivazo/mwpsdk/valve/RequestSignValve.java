/*
 * Signs an outgoing request inside the pipeline. It asks the runtime sign provider for a signature
 * over the request headers, API name, version, data and the default state's app secret, then
 * stores that signature in the request headers. A missing signature ends the pipeline with a
 * sign-generation error. Otherwise the build-parameter end time is recorded and the next valve
 * runs.
 */
package com.brivazo.mwpsdk.valve;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mwpsdk.MWPContext;
import com.brivazo.mwpsdk.domain.MWPRequest;
import com.brivazo.mwpsdk.domain.MWPResponse;
import com.brivazo.mwpsdk.module.RuntimeModule;
import com.brivazo.mwpsdk.mstate.MState;
import com.brivazo.mwpsdk.util.ErrorCode;
import com.brivazo.wtpipeline.PipelineContext;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 请求签名阀门<br></br>
 * <p/>
 *
 */
public class RequestSignValve extends AbstractValve{

    public RequestSignValve() {
        // 引用hotpatch的BreakPreverified类
        try {
            Class<BreakPreverified> preverifyRef = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void invoke(@NotNull PipelineContext pipelineContext) {
        MWPContext mwpContext = (MWPContext)pipelineContext.getOuterContext();
        MWPRequest request = mwpContext.getRequest();
        Map<String, String> headers = request.getHeaders();
        MWPResponse response = mwpContext.getResponse();

        String sign = RuntimeModule.provideSign().getSign(headers, request.getApiName(), request.getVersion(), request.getData(),
                MState.getMStateDefault().getAppSecret());

        // A null signature is the only failure case checked here, and the response read above must
        // already be non-null for error() to be called on it.
        if (sign == null) {
            response.error(ErrorCode.FAIL_SDK_GENERATE_SIGN_ERROR);
            pipelineContext.breakPipeline();
        } else {
            // The headers map is changed in place, so the signature travels with the request
            // object to the valves that run after this one.
            headers.put("mw-sign", sign);
            mwpContext.getStatEvent().onBuildParamEndTime();
            pipelineContext.invokeNext();
        }
    }
}
