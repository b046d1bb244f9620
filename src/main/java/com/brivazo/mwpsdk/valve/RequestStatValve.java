/*
 * Placeholder statistics valve for the request side: its constructor only touches the
 * BreakPreverified class, and its invoke has an empty body.
 */
package com.brivazo.mwpsdk.valve;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.wtpipeline.PipelineContext;

import org.jetbrains.annotations.NotNull;

/**
 * 请求统计阀门，当前为空实现<br></br>
 * <p/>
 */
public class RequestStatValve extends AbstractValve {

    public RequestStatValve() {
        // 引用hotpatch的BreakPreverified类
        try {
            Class<BreakPreverified> preverifyRef = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void invoke(@NotNull PipelineContext pipelineContext) {
    }
}
