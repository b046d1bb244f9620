/*
 * Pass-through valve: invoke only hands control to the next valve, so placing it in the pipeline
 * changes no request or response state.
 */
package com.brivazo.mwpsdk.valve;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.wtpipeline.PipelineContext;

import org.jetbrains.annotations.NotNull;

/**
 * Response 标记阀门，直接调用下一个阀门<br></br>
 * <p/>
 *
 */
public class ResponseMarkerValve extends AbstractValve {

    public ResponseMarkerValve() {
        // 引用hotpatch的BreakPreverified类
        try {
            Class<BreakPreverified> preverifyRef = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void invoke(@NotNull PipelineContext pipelineContext) {
        pipelineContext.invokeNext();
    }
}
