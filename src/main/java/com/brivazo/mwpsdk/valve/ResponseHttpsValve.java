/*
 * Retries a request over HTTPS when the response code says HTTPS is needed. While under the retry
 * limit, it counts a retry, switches the protocol to the secure one, and replaces the context
 * response with an empty one that keeps the API name and version. It then jumps back to the label
 * set through retryStartLabelIs. In the other cases, including a label that cannot be found, the
 * pipeline moves on to the next valve.
 */
package com.brivazo.mwpsdk.valve;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mwpsdk.MWPContext;
import com.brivazo.mwpsdk.domain.MWPRequest;
import com.brivazo.mwpsdk.domain.MWPResponse;
import com.brivazo.mwpsdk.domain.NetWorkProperty;
import com.brivazo.mwpsdk.domain.Payload;
import com.brivazo.mwpsdk.domain.ProtocolEnum;
import com.brivazo.mwpsdk.pipeline.IRetryable;
import com.brivazo.mwpsdk.util.ErrorCode;
import com.brivazo.wtpipeline.PipelineContext;
import com.brivazo.wtpipeline.exception.NoLabelFindedException;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HTTPS阀门,当响应结果需要使用HTTPS时,重试<br></br>
 * <p/>
 */
public class ResponseHttpsValve extends AbstractValve implements IRetryable {

    private final static Logger LOGGER = LoggerFactory.getLogger(ResponseHttpsValve.class);

    /**
     * Label to jump back to on retry; it stays null until retryStartLabelIs is called.
     */
    private String retryStartLabel;

    public ResponseHttpsValve() {
        // 引用hotpatch的BreakPreverified类
        try {
            Class<BreakPreverified> preverifyRef = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void invoke(@NotNull PipelineContext pipelineContext) {
        MWPContext mwpContext = (MWPContext)pipelineContext.getOuterContext();
        MWPResponse mwpResponse = mwpContext.getResponse();
        MWPRequest mwpRequest = mwpContext.getRequest();
        NetWorkProperty netWorkProperty = mwpContext.getNetWorkProperty();

        if (ErrorCode.isNeedHttps(mwpResponse.getRet())) {
            // 限制重试次数
            if (!mwpContext.getRetryEntity().isLimitedRetryTime()){
                mwpContext.getRetryEntity().addRetryTime();
                netWorkProperty.setProtocol(ProtocolEnum.HTTPSECURE);
                // 重置响应，保留api和版本
                mwpContext.setResponse(new MWPResponse(mwpRequest.getApiName(), mwpRequest.getVersion(), new Payload<>()));
                try {
                    LOGGER.debug("Need Https，then retry go to label {}", retryStartLabel);
                    pipelineContext.gotoLabelAndInvoke(retryStartLabel);
                } catch (NoLabelFindedException e) {
                    LOGGER.error("No Label FOUND", e);
                    // If the jump fails, the original response is put back so later valves see the
                    // real HTTPS-required result instead of the empty placeholder.
                    mwpContext.setResponse(mwpResponse);
                    pipelineContext.invokeNext();
                }
            } else {
                pipelineContext.invokeNext();
            }
        } else {
            pipelineContext.invokeNext();
        }
    }

    @Override
    public ResponseHttpsValve retryStartLabelIs(String retryStartLabel) {
        this.retryStartLabel = retryStartLabel;
        return this;
    }
}
