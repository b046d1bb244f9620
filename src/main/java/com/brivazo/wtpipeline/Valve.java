package com.brivazo.wtpipeline;

/**
 * One step of a pipeline. A valve continues the run with {@link PipelineContext#invokeNext()},
 * ends it early with {@link PipelineContext#breakPipeline()}, or parks it and resumes later.
 */
public interface Valve {

    void invoke(PipelineContext context);

    /**
     * The name that {@link PipelineContext#gotoLabelAndInvoke(String)} finds this valve by; null
     * for a valve that cannot be jumped to.
     */
    String label();
}
