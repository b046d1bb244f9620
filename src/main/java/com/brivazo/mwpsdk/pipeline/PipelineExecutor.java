/*
 * Static entry point whose getExecutor returns the process-wide DefaultPipelineExecutor singleton,
 * created on first request, for registering pipelines and starting invocations.
 */
package com.brivazo.mwpsdk.pipeline;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mwpsdk.pipeline.impl.DefaultPipelineExecutor;

public class PipelineExecutor {

    public PipelineExecutor() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public static PipelineExecutor$IPipelineExecutor getExecutor() {
        return DefaultPipelineExecutor.instance();
    }

}
