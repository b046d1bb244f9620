/*
 * Reads the mw-trace response header as Base64-encoded JSON, parses it into a list of point maps
 * and appends them to the response's remote trace, then hands control to the next valve in the
 * pipeline.
 */
package com.brivazo.mwpsdk.valve;

import com.brivazo.mwpsdk.MWPContext;
import com.brivazo.mwpsdk.domain.MWPResponse;
import com.brivazo.mwpsdk.module.RuntimeModule;
import com.brivazo.mwpsdk.util.CommonUtil;
import com.brivazo.mwpsdk.util.JsonUtil;
import com.brivazo.mwpsdk.util.StringUtils;
import com.brivazo.wtpipeline.PipelineContext;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ResponseTraceValve extends AbstractValve {
    private static final Logger LOGGER = LoggerFactory.getLogger(ResponseTraceValve.class);

    @Override
    public void invoke(@NotNull PipelineContext context) {
        MWPContext mwpContext = (MWPContext) context.getOuterContext();
        MWPResponse response = mwpContext.getResponse();
        String headerValue = CommonUtil.getHeaderValue(response.getHeaders(), "mw-trace");
        if (StringUtils.isNotBlank(headerValue)) {
            try {
                byte[] bytes = RuntimeModule.provideAdapterHelper().decodeBase64(headerValue.getBytes(), 0);
                String json = new String(bytes);
                DefaultTrace defaultTrace = JsonUtil.fromJson(json, DefaultTrace.class);
                if (defaultTrace != null) {
                    response.getRemoteTrace().addAll(defaultTrace.points);
                }
            } catch (Exception e) {
                // Any decode or parse failure is logged without the exception and leaves the
                // remote trace unchanged, and the chain still continues below.
                LOGGER.error("Get remote trace error.");
            }
        }

        context.invokeNext();
    }

    /**
     * Only the points field is read from the decoded trace JSON.
     */
    private static class DefaultTrace {
        public List<Map> points;

        private DefaultTrace() {
            this.points = new LinkedList<Map>();
        }
    }
}
