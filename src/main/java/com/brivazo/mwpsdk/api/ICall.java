package com.brivazo.mwpsdk.api;

import com.brivazo.wtpipeline.PipelineInvocationHandle;

/**
 * One request sent through the pipeline.
 */
public interface ICall {

    PipelineInvocationHandle getPipelineInvocationHandle();

    void cancel();
}
